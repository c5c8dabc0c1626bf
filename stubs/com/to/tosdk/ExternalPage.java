/* Stand-in for the To SDK's ExternalPage: the marker of a page shown outside the app. */
package com.to.tosdk;

public interface ExternalPage {
}

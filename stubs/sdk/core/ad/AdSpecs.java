/* Stand-in for the ad SDK's description of a served ad; the callers read nothing of it. */
package sdk.core.ad;

public class AdSpecs {
}

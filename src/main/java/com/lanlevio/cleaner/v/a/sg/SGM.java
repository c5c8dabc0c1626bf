/*
 * Reports each step of the popup as a StatEvent that carries a "from" param set to the caller's
 * int. The click event also carries is_ad. Each event is logged as soon as it is built, and a log
 * line reads like "trigger_popup {from=9}".
 */
package com.lanlevio.cleaner.v.a.sg;

import com.lanlevio.cleaner.function.stat.StatEvent;

/**
 * Reports the popup pages' steps, each under the page it came from.
 */
public class SGM {

    public static void onTriggerPopup(int from) {
        event("trigger_popup", from).report();
    }

    public static void onShowPage(int from) {
        event("show_popup_page", from).report();
    }

    public static void onShowAd(int from) {
        event("show_popup_ad", from).report();
    }

    public static void onClickPopup(int from, boolean isAd) {
        event("click_popup", from).put("is_ad", String.valueOf(isAd)).report();
    }

    /**
     * Shared builder that returns the event before it is reported, so each caller can add params
     * and must still call report itself.
     */
    private static StatEvent event(String name, int from) {
        return StatEvent.create(name).put("from", String.valueOf(from));
    }
}

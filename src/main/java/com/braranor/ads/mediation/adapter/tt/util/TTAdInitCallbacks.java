/*
 * initResult has three states: null before any init, then the latest outcome. Every method locks
 * the class, so a register call racing a dispatch either lands in the list or is answered at once,
 * and is never dropped.
 */
package com.braranor.ads.mediation.adapter.tt.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters that wait for the CSJ SDK: one registered after TTAdManagerHolder.init has ended is
 * answered at once; the others are told when it ends.
 */
public class TTAdInitCallbacks {
    private static final List<TTAdManagerHolder.HttpClientHolder> waiting = new ArrayList<>();
    /** null until an init has ended. */
    private static Boolean initResult;

    public static synchronized void register(TTAdManagerHolder.HttpClientHolder holder) {
        if (initResult == null) {
            waiting.add(holder);
        } else if (initResult) {
            holder.startLoad();
        } else {
            holder.onInitFailed();
        }
    }

    static synchronized void dispatch(boolean success) {
        initResult = success;
        // Copying the list before the loop lets a callback call remove without changing the list
        // being walked.
        List<TTAdManagerHolder.HttpClientHolder> all = new ArrayList<>(waiting);
        waiting.clear();
        for (TTAdManagerHolder.HttpClientHolder holder : all) {
            if (success) {
                holder.startLoad();
            } else {
                holder.onInitFailed();
            }
        }
    }

    static synchronized void remove(Object adapter) {
        // Removal matches by equals, so an adapter removed before init ends is never called back.
        waiting.remove(adapter);
    }
}

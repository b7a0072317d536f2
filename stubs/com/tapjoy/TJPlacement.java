// Stand-in for a Tapjoy placement (com.tapjoy.TJPlacement): requestContent has content at once when Tapjoy is
// connected, and fails otherwise.
package com.tapjoy;

public class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            contentAvailable = false;
            if (listener != null) listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
            return;
        }
        // Content is ready before requestContent returns; the SDK requests it over the network and
        // calls back later.
        contentAvailable = true;
        if (listener != null) {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        }
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    @Override
    public String toString() {
        return "TJPlacement(" + name + ")";
    }
}

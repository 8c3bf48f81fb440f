// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

/** The size (dp, 0 = not given) and request id of an ad request. */
public class AdPosition {
    private int width;
    private int height;
    private String reqId;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width asked for a draw (full-screen video) ad, in dp. */
    public int getDrawWidth() {
        return width;
    }

    /** The height asked for a draw (full-screen video) ad, in dp. */
    public int getDrawHeight() {
        return height;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public static class Builder {
        private final AdPosition position = new AdPosition();

        public Builder setWidth(int width) {
            position.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            position.height = height;
            return this;
        }

        public AdPosition build() {
            AdPosition p = new AdPosition();
            p.width = position.width;
            p.height = position.height;
            p.reqId = position.reqId;
            return p;
        }
    }
}

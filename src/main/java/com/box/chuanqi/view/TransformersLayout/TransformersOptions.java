/*
 * Holds the settings for a paged grid and its scroll bar in package-private fields, filled only
 * through the nested Builder. Each setter writes one field on a single instance and returns the
 * builder for chaining. build returns that same instance without copying, so setter calls made
 * after build still change the options already handed out.
 */
package com.box.chuanqi.view.TransformersLayout;

/**
 * Look of a TransformersLayout: grid size per page and its scroll bar.
 */
public class TransformersOptions {
    boolean pagingMode;
    /**
     * lines and spanCount default to 1, unlike the other fields, which stay at Java's zero or
     * false when their setter is never called.
     */
    int lines = 1;
    int spanCount = 1;
    int scrollBarHeight;
    float scrollBarRadius;
    int scrollBarTopMargin;
    int scrollBarBottomMargin;
    int scrollBarWidth;
    int scrollBarTrackColor;
    int scrollBarThumbColor;

    public static class Builder {
        /**
         * One instance per builder; every setter writes into it and build hands it out.
         */
        private final TransformersOptions options = new TransformersOptions();

        public Builder pagingMode(boolean pagingMode) {
            options.pagingMode = pagingMode;
            return this;
        }

        public Builder lines(int lines) {
            options.lines = lines;
            return this;
        }

        public Builder spanCount(int spanCount) {
            options.spanCount = spanCount;
            return this;
        }

        public Builder scrollBarHeight(int scrollBarHeight) {
            options.scrollBarHeight = scrollBarHeight;
            return this;
        }

        public Builder scrollBarRadius(float scrollBarRadius) {
            options.scrollBarRadius = scrollBarRadius;
            return this;
        }

        public Builder scrollBarTopMargin(int scrollBarTopMargin) {
            options.scrollBarTopMargin = scrollBarTopMargin;
            return this;
        }

        public Builder scrollBarBottomMargin(int scrollBarBottomMargin) {
            options.scrollBarBottomMargin = scrollBarBottomMargin;
            return this;
        }

        public Builder scrollBarWidth(int scrollBarWidth) {
            options.scrollBarWidth = scrollBarWidth;
            return this;
        }

        public Builder scrollBarTrackColor(int scrollBarTrackColor) {
            options.scrollBarTrackColor = scrollBarTrackColor;
            return this;
        }

        public Builder scrollBarThumbColor(int scrollBarThumbColor) {
            options.scrollBarThumbColor = scrollBarThumbColor;
            return this;
        }

        public TransformersOptions build() {
            return options;
        }
    }
}

/* Stand-in for SectionedRecyclerViewAdapter 1.x (io.github.luizgrp.sectionedrecyclerviewadapter),
   not served by any registry reachable here. */
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * The layouts of a section: one for its items and one for its header (every section of the app has one).
 * Made with {@code SectionParameters.builder().itemResourceId(..).headerResourceId(..).build()}.
 */
public final class SectionParameters {
    final int headerResourceId;
    final int itemResourceId;

    private SectionParameters(Builder builder) {
        headerResourceId = builder.headerResourceId;
        itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int headerResourceId;
        private int itemResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}

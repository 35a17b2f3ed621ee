/*
 * Stand-in for the Zendesk help centre (not served here): the configuration of the help centre
 * screen, with the members that the project calls.
 */
package zendesk.support.guide;

import java.util.ArrayList;
import java.util.List;

public final class HelpCenterUiConfig {
    final List<Long> categoryIds;

    HelpCenterUiConfig(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public static final class Builder {
        private List<Long> categoryIds = new ArrayList<>();

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        /** The stand-in has no contact-us button to show. */
        public Builder withContactUsButtonVisible(boolean visible) {
            return this;
        }

        /** The stand-in has no conversations menu to show. */
        public Builder withShowConversationsMenuButton(boolean visible) {
            return this;
        }

        public HelpCenterUiConfig config() {
            return new HelpCenterUiConfig(categoryIds);
        }
    }
}

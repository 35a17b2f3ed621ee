/*
 * Stand-in for the Zendesk help centre (not served here): the article screen's configuration,
 * built the same way as the help centre's.
 */
package zendesk.support.guide;

public final class ViewArticleActivity {

    private ViewArticleActivity() {
    }

    public static HelpCenterUiConfig.Builder builder() {
        return new HelpCenterUiConfig.Builder();
    }
}

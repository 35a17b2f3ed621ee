/*
 * Stand-in for the Zendesk help centre (not served here): a plain screen that names the help
 * centre and the article categories it was opened for.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows only a plain text screen listing the category ids passed through the intent, where the
 * Zendesk SDK's help centre loads and displays the articles.
 */
public final class HelpCenterActivity extends Activity {
    static final String EXTRA_CATEGORY_IDS = "zendesk.support.guide.CATEGORY_IDS";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        long[] ids = getIntent().getLongArrayExtra(EXTRA_CATEGORY_IDS);
        text.setText("Help centre\n\nArticle categories: " + java.util.Arrays.toString(ids));
        setContentView(text);
    }

    public static final class Builder {
        public void show(Context context, HelpCenterUiConfig... configs) {
            long[] ids = new long[configs[0].categoryIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = configs[0].categoryIds.get(i);
            }
            Intent intent = new Intent(context, HelpCenterActivity.class).putExtra(EXTRA_CATEGORY_IDS, ids);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

package architecture.repositories;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \u000b2\u00020\u0001:\t\u000b\f\r\u000e\u000f\u0010\u0011\u0012\u0013B\u001d\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0017\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00030\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u0082\u0001\b\u0014\u0015\u0016\u0017\u0018\u0019\u001a\u001b\u00a8\u0006\u001c"}, d2 = {"Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer;", "", "key", "", "rules", "", "(Ljava/lang/String;Ljava/util/List;)V", "getKey", "()Ljava/lang/String;", "getRules", "()Ljava/util/List;", "Companion", "MalwareCategory", "PhishingCategory", "SafeCategory", "TrackersCategory", "UntrustedCategory", "UserWhitelistCategory", "WebsitesCategory", "WhitelistCategory", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$WebsitesCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$TrackersCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$PhishingCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$MalwareCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$UntrustedCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$WhitelistCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$UserWhitelistCategory;", "Lcom/anchorfree/architecture/repositories/FireshieldCategoryContainer$SafeCategory;", "architecture_release"}, k = 1, mv = {1, 1, 15})
public abstract class FireshieldCategoryContainer {
    private final java.lang.String key;
    private final List<java.lang.String> rules;

    static {
        // Builds the companion object; the instance is not kept.
        new Companion();
    }
    
    public final java.lang.String getKey() {
        return key;
    }

    public final List<java.lang.String> getRules() {
        return rules;
    }
    
    private FireshieldCategoryContainer(java.lang.String key, List<java.lang.String> rules) {
        super();
        this.key = key;
        this.rules = rules;
    }
    
    public final static class Companion {
        
        private Companion() {
            super();
        }
    }
    
    public static final class MalwareCategory extends FireshieldCategoryContainer {
        public final static MalwareCategory INSTANCE = new MalwareCategory();
        
        private MalwareCategory() {
            super("malware", CollectionsKt.listOf(new String[]{"unsafe:malware", "unsafe:infected"}));
        }
    }
    
    public static final class PhishingCategory extends FireshieldCategoryContainer {
        public final static PhishingCategory INSTANCE = new PhishingCategory();
        
        private PhishingCategory() {
            super("phishing",
                    CollectionsKt.listOf(new String[]{"unsafe:phishing", "unsafe:fraud", "unsafe:illegal", "unsafe:dangerous"}));
        }
    }
    
    public static final class TrackersCategory extends FireshieldCategoryContainer {
        public final static TrackersCategory INSTANCE = new TrackersCategory();
        
        private TrackersCategory() {
            super("trackers", CollectionsKt.listOf("unsafe:trackers"));
        }
    }
    
    public static final class UntrustedCategory extends FireshieldCategoryContainer {
        public final static UntrustedCategory INSTANCE = new UntrustedCategory();
        
        private UntrustedCategory() {
            super("untrusted", CollectionsKt.listOf(new String[]{"unsafe:untrusted", "unsafe:spam", "unsafe:suspicious"}));
        }
    }
    
    public static final class WebsitesCategory extends FireshieldCategoryContainer {
        public final static WebsitesCategory INSTANCE = new WebsitesCategory();
        
        private WebsitesCategory() {
            super("websites", CollectionsKt.listOf("unsafe"));
        }
    }
}

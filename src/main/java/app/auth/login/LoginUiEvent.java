package app.auth.login;

import architecture.flow.BaseUiEvent;
import com.anchorfree.ucrtracking.events.EventFactory;
import com.anchorfree.ucrtracking.events.UcrEvent;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = { 1, 0, 3 }, d1 = { "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\n\u0003\u0004\u0005\u0006\u0007\b\t\n\u000b\fB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\n\r\u000e\u000f\u0010\u0011\u0012\u0013\u0014\u0015\u0016\u00a8\u0006\u0017" }, d2 = { "Lcom/anchorfree/auth/LoginUiEvent;", "Lcom/anchorfree/architecture/flow/BaseUiEvent;", "()V", "BackClickedUiEvent", "CloseClickedUiEvent", "OauthClickedUiEvent", "PasswordResetClickedUiEvent", "ResetResultConsumedUiEvent", "SignInClickedUiEvent", "SignInResultConsumedUiEvent", "SignUpClickedUiEvent", "SignUpResultConsumedUiEvent", "TrackLoginClickUiEvent", "Lcom/anchorfree/auth/LoginUiEvent$BackClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$CloseClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$TrackLoginClickUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$OauthClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$SignUpClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$SignInClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$PasswordResetClickedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$SignInResultConsumedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$SignUpResultConsumedUiEvent;", "Lcom/anchorfree/auth/LoginUiEvent$ResetResultConsumedUiEvent;", "auth_release" }, k = 1, mv = { 1, 1, 15 })
public abstract class LoginUiEvent implements BaseUiEvent
{
    private LoginUiEvent() {
    }

    // Used by the subclasses; the marker is always passed as null.
    public LoginUiEvent(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public UcrEvent asTrackableEvent() {
        return BaseUiEvent.DefaultImpls.asTrackableEvent(this);
    }
    
    public static final class CloseClickedUiEvent extends LoginUiEvent
    {
        private String placement;
        
        public CloseClickedUiEvent(final String placement) {
            super(null);
            this.placement = placement;
        }
        
        @Override
        public UcrEvent asTrackableEvent() {
            return EventFactory.createClickEvent$default(this.placement, "btn_close", null, null, null, null, 60, null);
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof CloseClickedUiEvent && Intrinsics.areEqual(this.placement, ((CloseClickedUiEvent)o).placement));
        }

        @Override
        public int hashCode() {
            final String placement = this.placement;
            return placement != null ? placement.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "CloseClickedUiEvent(placement=" + this.placement + ")";
        }
    }
    
    public static final class OauthClickedUiEvent extends LoginUiEvent
    {
        private String action;
        private String placement;
        
        public OauthClickedUiEvent(final String placement, final String action) {
            super(null);
            this.placement = placement;
            this.action = action;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof OauthClickedUiEvent && Intrinsics.areEqual(this.placement, ((OauthClickedUiEvent)o).placement) && Intrinsics.areEqual(this.action, ((OauthClickedUiEvent)o).action));
        }

        @Override
        public int hashCode() {
            final String placement = this.placement;
            final int n = (placement != null ? placement.hashCode() : 0) * 31;
            final String action = this.action;
            return n + (action != null ? action.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "OauthClickedUiEvent(placement=" + this.placement + ", action=" + this.action + ")";
        }
    }
    
    public static final class SignUpClickedUiEvent extends LoginUiEvent
    {
        private String action;
        private String email;
        private String password;
        private String passwordVerify;
        private String placement;
        
        public SignUpClickedUiEvent(final String placement, final String action, final String email, final String password, final String passwordVerify) {
            super(null);
            this.placement = placement;
            this.action = action;
            this.email = email;
            this.password = password;
            this.passwordVerify = passwordVerify;
        }

        @Override
        public UcrEvent asTrackableEvent() {
            return EventFactory.createClickEvent$default(this.placement, this.action, null, null, null, null, 60, null);
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getPassword() {
            return this.password;
        }

        public final String getPasswordVerify() {
            return this.passwordVerify;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof SignUpClickedUiEvent && Intrinsics.areEqual(this.placement, ((SignUpClickedUiEvent)o).placement) && Intrinsics.areEqual(this.action, ((SignUpClickedUiEvent)o).action) && Intrinsics.areEqual(this.email, ((SignUpClickedUiEvent)o).email) && Intrinsics.areEqual(this.password, ((SignUpClickedUiEvent)o).password) && Intrinsics.areEqual(this.passwordVerify, ((SignUpClickedUiEvent)o).passwordVerify));
        }

        @Override
        public int hashCode() {
            final String placement = this.placement;
            final int n = (placement != null ? placement.hashCode() : 0) * 31;
            final String action = this.action;
            final int n2 = (n + (action != null ? action.hashCode() : 0)) * 31;
            final String email = this.email;
            final int n3 = (n2 + (email != null ? email.hashCode() : 0)) * 31;
            final String password = this.password;
            final int n4 = (n3 + (password != null ? password.hashCode() : 0)) * 31;
            final String passwordVerify = this.passwordVerify;
            return n4 + (passwordVerify != null ? passwordVerify.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SignUpClickedUiEvent(placement=" + this.placement + ", action=" + this.action + ", email=" + this.email + ", password=" + this.password + ", passwordVerify=" + this.passwordVerify + ")";
        }
    }
    
    public static final class SignInClickedUiEvent extends LoginUiEvent
    {
        private final String action;
        private final String email;
        private final String password;
        private final String placement;
        
        public SignInClickedUiEvent(final String placement, final String action, final String email, final String password) {
            super(null);
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(email, "email");
            Intrinsics.checkParameterIsNotNull(password, "password");
            this.placement = placement;
            this.action = action;
            this.email = email;
            this.password = password;
        }
        
        @Override
        public UcrEvent asTrackableEvent() {
            return EventFactory.createClickEvent$default(this.placement, this.action, null, null, null, null, 60, null);
        }
        
        public final String getEmail() {
            return this.email;
        }
        
        public final String getPassword() {
            return this.password;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof SignInClickedUiEvent && Intrinsics.areEqual(this.placement, ((SignInClickedUiEvent)o).placement) && Intrinsics.areEqual(this.action, ((SignInClickedUiEvent)o).action) && Intrinsics.areEqual(this.email, ((SignInClickedUiEvent)o).email) && Intrinsics.areEqual(this.password, ((SignInClickedUiEvent)o).password));
        }

        @Override
        public int hashCode() {
            final String placement = this.placement;
            final int n = (placement != null ? placement.hashCode() : 0) * 31;
            final String action = this.action;
            final int n2 = (n + (action != null ? action.hashCode() : 0)) * 31;
            final String email = this.email;
            final int n3 = (n2 + (email != null ? email.hashCode() : 0)) * 31;
            final String password = this.password;
            return n3 + (password != null ? password.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SignInClickedUiEvent(placement=" + this.placement + ", action=" + this.action + ", email=" + this.email + ", password=" + this.password + ")";
        }
    }
    
    public static final class PasswordResetClickedUiEvent extends LoginUiEvent
    {
        private final String action;
        private final String email;
        private final String placement;
        
        public PasswordResetClickedUiEvent(final String placement, final String action, final String email) {
            super(null);
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(email, "email");
            this.placement = placement;
            this.action = action;
            this.email = email;
        }
        
        @Override
        public UcrEvent asTrackableEvent() {
            return EventFactory.createClickEvent$default(this.placement, this.action, null, null, null, null, 60, null);
        }
        
        public final String getEmail() {
            return this.email;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof PasswordResetClickedUiEvent && Intrinsics.areEqual(this.placement, ((PasswordResetClickedUiEvent)o).placement) && Intrinsics.areEqual(this.action, ((PasswordResetClickedUiEvent)o).action) && Intrinsics.areEqual(this.email, ((PasswordResetClickedUiEvent)o).email));
        }

        @Override
        public int hashCode() {
            final String placement = this.placement;
            final int n = (placement != null ? placement.hashCode() : 0) * 31;
            final String action = this.action;
            final int n2 = (n + (action != null ? action.hashCode() : 0)) * 31;
            final String email = this.email;
            return n2 + (email != null ? email.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "PasswordResetClickedUiEvent(placement=" + this.placement + ", action=" + this.action + ", email=" + this.email + ")";
        }
    }
    
    public static final class SignInResultConsumedUiEvent extends LoginUiEvent
    {
        public static final SignInResultConsumedUiEvent INSTANCE;
        
        static {
            INSTANCE = new SignInResultConsumedUiEvent();
        }

        private SignInResultConsumedUiEvent() {
            super(null);
        }
    }
    
    public static final class SignUpResultConsumedUiEvent extends LoginUiEvent
    {
        public static final SignUpResultConsumedUiEvent INSTANCE;
        
        static {
            INSTANCE = new SignUpResultConsumedUiEvent();
        }

        private SignUpResultConsumedUiEvent() {
            super(null);
        }
    }
    
    public static final class ResetResultConsumedUiEvent extends LoginUiEvent
    {
        public static final ResetResultConsumedUiEvent INSTANCE;
        
        static {
            INSTANCE = new ResetResultConsumedUiEvent();
        }

        private ResetResultConsumedUiEvent() {
            super(null);
        }
    }
}

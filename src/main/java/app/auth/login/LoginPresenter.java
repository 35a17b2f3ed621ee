package app.auth.login;

import app.base.BasePresenter;
import architecture.flow.ActionStatus;
import architecture.flow.UiState;
import architecture.repositories.AuthorizationFlowControllerRepository;
import architecture.repositories.UserAccountRepository;
import app.scheduler.ActionStatusKt;
import app.auth.login.LoginUiEvent.CloseClickedUiEvent;
import app.auth.login.LoginUiEvent.OauthClickedUiEvent;
import app.auth.login.LoginUiEvent.PasswordResetClickedUiEvent;
import app.auth.login.LoginUiEvent.ResetResultConsumedUiEvent;
import app.auth.login.LoginUiEvent.SignInClickedUiEvent;
import app.auth.login.LoginUiEvent.SignInResultConsumedUiEvent;
import app.auth.login.LoginUiEvent.SignUpClickedUiEvent;
import app.auth.login.LoginUiEvent.SignUpResultConsumedUiEvent;
import app.auth.login.validation.EmailValidator;
import app.auth.login.validation.FieldStatus;
import app.auth.login.validation.PasswordValidator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(bv={1, 0, 3}, d1={"\u0000l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ8\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u000e2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u000e2\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u000eH\u0002J8\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u000f0\u000e2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u000e2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u000e2\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u000eH\u0002J8\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00180\u000e2\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u000e2\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u000e2\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\u000eH\u0002J*\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00180\u000e2\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\u000e2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u001f0\u000eH\u0002J*\u0010 \u001a\b\u0012\u0004\u0012\u00020\u00180\u000e2\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u000e2\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020!0\u000eH\u0002J\u001c\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00030\u000e2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020\u00020\u000eH\u0014J\u0018\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00180\u000e*\b\u0012\u0004\u0012\u00020\u00180\u000eH\u0002R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006%"}, d2={"Lcom/anchorfree/auth/LoginPresenter;", "Lcom/anchorfree/architecture/BasePresenter;", "Lcom/anchorfree/auth/LoginUiEvent;", "Lcom/anchorfree/auth/LoginUiData;", "userAccountRepository", "Lcom/anchorfree/architecture/repositories/UserAccountRepository;", "authControllerRepository", "Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository;", "(Lcom/anchorfree/architecture/repositories/UserAccountRepository;Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository;)V", "emailValidator", "Lcom/anchorfree/auth/validator/EmailValidator;", "passwordValidator", "Lcom/anchorfree/auth/validator/PasswordValidator;", "checkEmail", "Lio/reactivex/Observable;", "Lcom/anchorfree/auth/validator/FieldStatus;", "signInEvents", "Lcom/anchorfree/auth/LoginUiEvent$SignInClickedUiEvent;", "signUpEvents", "Lcom/anchorfree/auth/LoginUiEvent$SignUpClickedUiEvent;", "passwordResetEvents", "Lcom/anchorfree/auth/LoginUiEvent$PasswordResetClickedUiEvent;", "checkPassword", "login", "Lcom/anchorfree/architecture/flow/ActionStatus;", "oauthEvents", "Lcom/anchorfree/auth/LoginUiEvent$OauthClickedUiEvent;", "authResultConsumedEvents", "Lcom/anchorfree/auth/LoginUiEvent$SignInResultConsumedUiEvent;", "resetPassword", "passwordResultConsumedEvents", "Lcom/anchorfree/auth/LoginUiEvent$ResetResultConsumedUiEvent;", "signUp", "Lcom/anchorfree/auth/LoginUiEvent$SignUpResultConsumedUiEvent;", "transform", "upstream", "setAuthFlowShownIfSuccess", "auth_release"}, k=1, mv={1, 1, 15})
public final class LoginPresenter extends BasePresenter<LoginUiEvent, LoginUiData> {
    private final AuthorizationFlowControllerRepository authControllerRepository;
    private final EmailValidator emailValidator;
    private final PasswordValidator passwordValidator;
    private final UserAccountRepository userAccountRepository;

    public LoginPresenter(UserAccountRepository userAccountRepository, AuthorizationFlowControllerRepository authControllerRepository) {
        super(null, 1, null);
        Intrinsics.checkParameterIsNotNull(userAccountRepository, "userAccountRepository");
        Intrinsics.checkParameterIsNotNull(authControllerRepository, "authControllerRepository");
        this.userAccountRepository = userAccountRepository;
        this.authControllerRepository = authControllerRepository;
        this.emailValidator = new EmailValidator();
        this.passwordValidator = new PasswordValidator();
    }

    private final Observable<ActionStatus> resetPassword(Observable<PasswordResetClickedUiEvent> passwordResetEvents, Observable<ResetResultConsumedUiEvent> passwordResultConsumedEvents) {
        Observable<ActionStatus> startWith = passwordResetEvents.filter(it -> this.emailValidator.validate(it.getEmail()) == FieldStatus.NONE).flatMap(event -> ActionStatusKt.asActionStatusObservable(this.userAccountRepository.resetPassword(event.getEmail()))).mergeWith(passwordResultConsumedEvents.map(it -> ActionStatus.Companion.empty())).startWith(ActionStatus.Companion.empty());
        Intrinsics.checkExpressionValueIsNotNull(startWith, "passwordResetEvents\n    …ith(ActionStatus.empty())");
        return startWith;
    }

    private final Observable<FieldStatus> checkEmail(Observable<SignInClickedUiEvent> signInEvents, Observable<SignUpClickedUiEvent> signUpEvents, Observable<PasswordResetClickedUiEvent> passwordResetEvents) {
        Observable<FieldStatus> startWith = Observable.merge(signInEvents.map(it -> it.getEmail()), signUpEvents.map(it -> it.getEmail()), passwordResetEvents.map(it -> it.getEmail())).map(it -> this.emailValidator.validate(it)).startWith(FieldStatus.NONE);
        Intrinsics.checkExpressionValueIsNotNull(startWith, "Observable.merge(signInE…         .startWith(NONE)");
        return startWith;
    }

    private final Observable<FieldStatus> checkPassword(Observable<SignInClickedUiEvent> signInEvents, Observable<SignUpClickedUiEvent> signUpEvents, Observable<PasswordResetClickedUiEvent> passwordResetEvents) {
        Observable<FieldStatus> startWith = Observable.<LoginUiEvent>merge(signInEvents, signUpEvents, passwordResetEvents).map(it -> {
            FieldStatus status;
            if (it instanceof SignUpClickedUiEvent) {
                SignUpClickedUiEvent signUpEvent = (SignUpClickedUiEvent) it;
                status = this.passwordValidator.validateWithConfirmation(signUpEvent.getPassword(), signUpEvent.getPasswordVerify());
            } else {
                // password reset events carry no password to check
                status = it instanceof SignInClickedUiEvent ? this.passwordValidator.validate(((SignInClickedUiEvent) it).getPassword()) : FieldStatus.NONE;
            }
            return status;
        }).startWith(FieldStatus.NONE);
        Intrinsics.checkExpressionValueIsNotNull(startWith, "Observable.merge(signInE…         .startWith(NONE)");
        return startWith;
    }

    private final Observable<ActionStatus> signUp(Observable<SignUpClickedUiEvent> signUpEvents, Observable<SignUpResultConsumedUiEvent> signUpResultConsumedEvents) {
        Observable<ActionStatus> startWith = signUpEvents.filter(it -> this.emailValidator.validate(it.getEmail()) == FieldStatus.NONE && this.passwordValidator.validateWithConfirmation(it.getPassword(), it.getPasswordVerify()) == FieldStatus.NONE).<ActionStatus>flatMap(event -> {
            // signUp never returns: it throws, and the throw becomes an error status
            return ActionStatusKt.asActionStatusObservable(Completable.fromCallable(() -> this.userAccountRepository.signUp(event.getEmail(), event.getPassword())));
        }).mergeWith(signUpResultConsumedEvents.map(it -> ActionStatus.Companion.empty())).startWith(ActionStatus.Companion.empty());
        Intrinsics.checkExpressionValueIsNotNull(startWith, "signUpEvents\n           …ith(ActionStatus.empty())");
        return startWith;
    }

    private final Observable<ActionStatus> login(Observable<SignInClickedUiEvent> signInEvents, Observable<OauthClickedUiEvent> oauthEvents, Observable<SignInResultConsumedUiEvent> signInResultConsumedEvents) {
        Observable<ActionStatus> startWith = signInEvents.filter(it -> this.emailValidator.validate(it.getEmail()) == FieldStatus.NONE && this.passwordValidator.validate(it.getPassword()) == FieldStatus.NONE).flatMap(event -> setAuthFlowShownIfSuccess(ActionStatusKt.asActionStatusObservable(this.userAccountRepository.signIn(event.getEmail(), event.getPassword())))).mergeWith(oauthEvents.<ActionStatus>flatMap(it -> {
            return ActionStatusKt.asActionStatusObservable(Completable.fromCallable(() -> this.userAccountRepository.signInWithOauth()));
        })).mergeWith(signInResultConsumedEvents.map(it -> ActionStatus.Companion.empty())).startWith(ActionStatus.Companion.empty());
        Intrinsics.checkExpressionValueIsNotNull(startWith, "signInEvents\n           …ith(ActionStatus.empty())");
        return startWith;
    }

    private final Observable<ActionStatus> setAuthFlowShownIfSuccess(Observable<ActionStatus> $receiver) {
        Observable<ActionStatus> flatMap = $receiver.flatMap(it -> {
            Observable<ActionStatus> just = Observable.just(it);
            Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(it)");
            // a successful status also marks the auth flow as shown once emitted
            return it.getState() == UiState.SUCCESS ? just.concatWith(this.authControllerRepository.setAuthorizationFlowShown()) : just;
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "this.flatMap {\n         …e\n            }\n        }");
        return flatMap;
    }

    @Override
    protected Observable<LoginUiData> transform(Observable<LoginUiEvent> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        Observable<SignInClickedUiEvent> signInEvents = upstream.ofType(SignInClickedUiEvent.class);
        Observable<SignUpClickedUiEvent> signUpEvents = upstream.ofType(SignUpClickedUiEvent.class);
        Completable closeEvents = upstream.ofType(CloseClickedUiEvent.class).flatMapCompletable(it -> this.authControllerRepository.setAuthorizationFlowShown());
        Observable<OauthClickedUiEvent> oauthEvents = upstream.ofType(OauthClickedUiEvent.class);
        Observable<PasswordResetClickedUiEvent> passwordResetEvents = upstream.ofType(PasswordResetClickedUiEvent.class);
        Observable<SignInResultConsumedUiEvent> signInResultConsumedEvents = upstream.ofType(SignInResultConsumedUiEvent.class);
        Observable<SignUpResultConsumedUiEvent> signUpResultConsumedEvents = upstream.ofType(SignUpResultConsumedUiEvent.class);
        Observable<ResetResultConsumedUiEvent> passwordResultConsumedEvents = upstream.ofType(ResetResultConsumedUiEvent.class);
        Intrinsics.checkExpressionValueIsNotNull(signInEvents, "signInEvents");
        Intrinsics.checkExpressionValueIsNotNull(signUpEvents, "signUpEvents");
        Intrinsics.checkExpressionValueIsNotNull(passwordResetEvents, "passwordResetEvents");
        Observable<FieldStatus> emailStatuses = checkEmail(signInEvents, signUpEvents, passwordResetEvents);
        Observable<FieldStatus> passwordStatuses = checkPassword(signInEvents, signUpEvents, passwordResetEvents);
        Intrinsics.checkExpressionValueIsNotNull(oauthEvents, "oauthEvents");
        Intrinsics.checkExpressionValueIsNotNull(signInResultConsumedEvents, "signInResultConsumedEvents");
        Observable<ActionStatus> signInResults = login(signInEvents, oauthEvents, signInResultConsumedEvents);
        Intrinsics.checkExpressionValueIsNotNull(signUpResultConsumedEvents, "signUpResultConsumedEvents");
        Observable<ActionStatus> signUpResults = signUp(signUpEvents, signUpResultConsumedEvents);
        Intrinsics.checkExpressionValueIsNotNull(passwordResultConsumedEvents, "passwordResultConsumedEvents");
        Observable<ActionStatus> resetResults = resetPassword(passwordResetEvents, passwordResultConsumedEvents);
        Observable<Boolean> readyForLogins = this.userAccountRepository.isReadyForLogin();
        Observable<LoginUiData> dataObservable = Observable.combineLatest(emailStatuses, passwordStatuses, signInResults, signUpResults, resetResults, readyForLogins, (emailStatus, passwordStatus, signInResult, signUpResult, resetResult, readyForLogin) -> new LoginUiData(emailStatus, passwordStatus, signInResult, signUpResult, resetResult, readyForLogin));
        Intrinsics.checkExpressionValueIsNotNull(dataObservable, "Observable.combineLatest…)\n            }\n        )");
        Observable<LoginUiData> mergeWith = dataObservable.mergeWith(closeEvents);
        Intrinsics.checkExpressionValueIsNotNull(mergeWith, "dataObservable.mergeWith(closeEvents)");
        return mergeWith;
    }
}

package com.anchorfree.firebase;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Metadata;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001J\u000e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u0016J\u001e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00040\u00032\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007H&J\u000e\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\u0016J\b\u0010\n\u001a\u00020\u000bH&J\u0010\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0006\u001a\u00020\u0007H&J\u0010\u0010\r\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0004H\u0016\u00a8\u0006\u000f", d2 = {"Lcom/anchorfree/firebase/FirebaseLoginInteractor;",
        "", "getCurrentProject", "Lio/reactivex/Single;", "Lcom/anchorfree/firebase/FirebaseProject;", "login", "email",
        "", "password", "loginAnonymously", "logout", "Lio/reactivex/Completable;", "resetPassword",
        "updateCurrentProject", "project", "firebase_release"}, k = 1, mv = {1, 1, 15})
public abstract interface FirebaseLoginInteractor {

    public abstract Completable updateCurrentProject(FirebaseProject project);

    public abstract Single<FirebaseProject> getCurrentProject();

    public abstract Completable logout();

    public abstract Single<FirebaseProject> login(String email, String password);

    public abstract Completable resetPassword(String email);

    public static final class DefaultImpls {

        public static Completable updateCurrentProject(FirebaseLoginInteractor $this, FirebaseProject project) {
            Intrinsics.checkParameterIsNotNull(project, "project");
            Completable completable = Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
            return completable;
        }

        public static Single<FirebaseProject> getCurrentProject(FirebaseLoginInteractor $this) {
            Single<FirebaseProject> single = Single.error(new NotImplementedError());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.error(NotImplementedError())");
            return single;
        }
    }
}

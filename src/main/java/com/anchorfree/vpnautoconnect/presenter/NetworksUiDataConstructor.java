/*
 * Kotlin function reference for the NetworksUiData constructor, shared through one INSTANCE.
 * invoke builds a NetworksUiData from a list, and the owner, name and signature methods describe
 * the referenced constructor for reflection.
 */
package com.anchorfree.vpnautoconnect.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

// Function reference to the NetworksUiData constructor.
final class NetworksUiDataConstructor extends FunctionReference implements Function1 {

    public static final NetworksUiDataConstructor INSTANCE = new NetworksUiDataConstructor();

    NetworksUiDataConstructor() {
        super(1);
    }

    public final NetworksUiData invoke(List<NetworkState> stateList) {
        Intrinsics.checkParameterIsNotNull(stateList, "p1");
        return new NetworksUiData(stateList);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the untyped argument to List; any other type throws ClassCastException.
        return invoke((List) o);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NetworksUiData.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for a constructor that takes one List and returns void.
        return "<init>(Ljava/util/List;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }
}

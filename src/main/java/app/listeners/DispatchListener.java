/*
 * A single adapter for many callback interfaces from Firebase, Play Core, Material and RxJava,
 * where the int kind chooses which helper or small operation each callback forwards to. Each
 * method switches on kind on its own, so the same kind can lead to different targets in different
 * methods. Every switch has a default branch that takes all unlisted kinds. The argument is cast
 * to the type the chosen branch expects, so an instance built with a kind that doesn't match its
 * registered interface fails with ClassCastException when called. onComplete, onFailure,
 * translate, countLength and onValue ignore kind.
 */
package app.listeners;

import android.content.Context;
import android.text.Editable;

import campaign.CampaignEntry;
import campaign.CampaignRecord;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.CompositeFilter;
import com.google.firebase.firestore.core.FieldFilter;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Util;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.message.MessageStreamEvent;
import events.StreamItem;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import rpc.RpcCall;

import java.util.List;

public final class DispatchListener implements OnCompleteListener, OnSuccessListener, OnFailureListener, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, ImmutableSortedMap.Builder.KeyTranslator, Continuation, Function, Listener, Action, io.reactivex.functions.Function, Predicate, Consumer {
    /**
     * Fixed at construction and read by test, onSuccess, accept, apply, then, run and extract.
     */
    public final int kind;

    @Override
    public boolean test(Object t) {
        // Kinds 25 and 28 select their own checks, and every other kind, not just one, falls to
        // the default.
        return switch (kind) {
            case 25 -> InAppMessageStreamManager.z((Boolean) t);
            case 28 -> InAppMessageStreamManager.d((InstallationIdResult) t);
            default -> InAppMessageStreamManager.D((Boolean) t);
        };
    }

    @Override
    public void onComplete(Task task) {
        // Nothing to do on completion.
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are ignored.
    }

    @Override
    public void onSuccess(Object o) {
        // Kind 15 expects an RpcCall and half-closes it, and kind 1 does nothing. Any other kind
        // must receive a String.
        switch (kind) {
            case 1 -> {
                // A successful sign-in needs no further work here.
            }
            case 15 -> ((RpcCall) o).halfClose();
            default -> FirebaseInAppMessaging.b((String) o);
        }
    }

    @Override
    public void accept(Object o) {
        // Kinds 0 through 9 each map to one handler, and the argument must be the type that
        // handler takes, mostly Throwable.
        switch (kind) {
            case 0 -> DisplayCallbacksImpl.b((Throwable) o);
            case 1 -> DisplayCallbacksImpl.d((Throwable) o);
            case 2 -> InAppMessageStreamManager.r((MessageStreamEvent) o);
            case 3 -> InAppMessageStreamManager.j((Throwable) o);
            case 4 -> InAppMessageStreamManager.p((Throwable) o);
            case 5 -> InAppMessageStreamManager.y((Boolean) o);
            case 6 -> InAppMessageStreamManager.v((Throwable) o);
            case 7 -> InAppMessageStreamManager.g((MessageStreamEvent) o);
            case 8 -> InAppMessageStreamManager.x((Throwable) o);
            case 9 -> InAppMessageStreamManager.i((String) o);
            default -> InAppMessageStreamManager.w((Throwable) o);
        }
    }

    @Override
    public Object apply(Object t) {
        return switch (kind) {
            case 8 -> DataTransportCrashlyticsReportSender.a((CrashlyticsReport) t);
            case 11 -> CompositeFilter.a((FieldFilter) t);
            case 20 -> ((CampaignEntry) t).content();
            // A null list is rejected with NullPointerException before the Flowable is built, so
            // the error surfaces in apply rather than at subscription.
            case 21 -> {
                List values = (List) t;
                if (values == null)
                    throw new NullPointerException("source is null");
                yield new FlowableFromIterable<>(values);
            }
            case 22 -> ((CampaignRecord) t).getCampaignId();
            case 23 -> InAppMessageStreamManager.m((StreamItem) t);
            default -> InAppMessageStreamManager.F((Throwable) t);
        };
    }

    @Override
    public Object translate(Object instance) {
        return ImmutableSortedMap.Builder.a(instance);
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        // Each listed kind passes the completed task to a different helper and returns that
        // helper's result. Any unlisted kind uses Util.e.
        return switch (kind) {
            case 10 -> FirebaseAppCheckTokenProvider.a(task);
            case 14 -> Transaction.a(task);
            case 12 -> FirestoreClient.b(task);
            default -> Util.e(task);
        };
    }

    @Override
    public void run() {
        switch (kind) {
            case 18 -> DisplayCallbacksImpl.k();
            case 19 -> DisplayCallbacksImpl.g();
            default -> InAppMessageStreamManager.C();
        }
    }

    @Override
    public String extract(Object instance) {
        return switch (kind) {
            case 4 -> FirebaseCommonRegistrar.b((Context) instance);
            case 5 -> FirebaseCommonRegistrar.c((Context) instance);
            case 6 -> FirebaseCommonRegistrar.d((Context) instance);
            default -> FirebaseCommonRegistrar.a((Context) instance);
        };
    }

    @Override
    public int countLength(Editable s) {
        // Counts characters whatever the kind, and a null Editable counts as 0.
        return s == null ? 0 : s.length();
    }

    @Override
    public void onValue(Object value) {
        // Ignores kind and expects a String value.
        FirestoreClient.l((String) value);
    }

    public DispatchListener(int kind) {
        this.kind = kind;
    }
}

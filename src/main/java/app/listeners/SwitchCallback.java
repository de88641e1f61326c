/*
 * Implements four callback interfaces. type chooses the target in the two methods that switch on
 * it, and target and argument hold the objects the chosen branch needs. The Play Core onComplete
 * treats target as MainActivity and argument as ReviewManager and launches the in-app review. The
 * other methods forward to static helpers of Uploader, TransactionRunner and the in-app messaging
 * display. Casts are unchecked, so each instance must be built with objects that match the
 * interface it is registered for.
 */
package app.listeners;

import android.app.Activity;

import app.coin.CoinManager;

import com.dramebex.gifty.MainActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.Map;

public final class SwitchCallback implements OnCompleteListener, SynchronizationGuard.CriticalSection,
        com.google.android.gms.tasks.OnCompleteListener, FirebaseInAppMessagingDisplay {
    public final int type;
    public final Object argument;
    public final Object target;

    @Override
    public void onComplete(Task task) {
        MainActivity activity = (MainActivity) target;
        ReviewManager manager = (ReviewManager) argument;

        // Any exception, including one from getResult or launchReviewFlow, is handled like an
        // unsuccessful request and reported as review unavailable.
        try {
            if (task.isSuccessful()) {
                CoinManager.instance.logEvent(activity, "show_review_in_app_review", null, null);
                Task<Void> t = manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
                // Completion needs no handling, so a no-op DispatchListener is attached, and only
                // failure is reported, through ReviewFailureListener.
                t.addOnCompleteListener(new DispatchListener(0));
                t.addOnFailureListener(new ReviewFailureListener(activity));
                activity.hideLoading();
            } else {
                activity.onReviewUnavailable();
            }
        } catch (Exception e) {
            activity.onReviewUnavailable();
        }
    }

    @Override
    public void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
                (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) target,
                (Activity) argument, message, callbacks);
    }

    @Override
    public Object execute() {
        // Type 1 passes argument as an Iterable, and every other type passes it as a Map.
        switch (type) {
            case 1 -> {
                return Uploader.g((Uploader) target, (Iterable) argument);
            }
            default -> {
                return Uploader.c((Uploader) target, (Map) argument);
            }
        }
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // Type 3 expects argument to be a Transaction, and any other type expects a Task.
        switch (type) {
            case 3 -> TransactionRunner.a((TransactionRunner) target, (Transaction) argument, task);
            default -> TransactionRunner.b((TransactionRunner) target, (com.google.android.gms.tasks.Task) argument, task);
        }
    }

    public SwitchCallback(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}

package app.purchase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseFragment;

/**
 * One listener class serves several views, and type picks the action. 0 and 1 open an email draft.
 * 2, 3 and any other value, negatives included, go to page 1.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final PurchaseFragment owner;
    public final int type;

    public SupportClickListener(PurchaseFragment purchaseFragment, int i) {
        this.type = i;
        this.owner = purchaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.owner;
                int i = PurchaseFragment.DEFAULT_FLAG;
                // SENDTO with a mailto URI targets email apps. If no app can handle it, the click
                // does nothing.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.putExtra("android.intent.extra.TEXT", "");
                intent.setData(Uri.parse("mailto:support@mail.example?cc=&subject=&body="));
                try {
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
                return;
            case 1:
                Fragment fragment2 = this.owner;
                int i2 = PurchaseFragment.DEFAULT_FLAG;
                Intent intent2 = new Intent("android.intent.action.SENDTO");
                intent2.putExtra("android.intent.extra.TEXT", "");
                intent2.setData(Uri.parse("mailto:support@mail.example?cc=&subject=&body="));
                try {
                    fragment2.startActivity(intent2);
                } catch (ActivityNotFoundException unused2) {
                }
                return;
            case 2:
                BaseFragment baseFragment = this.owner;
                int i3 = PurchaseFragment.DEFAULT_FLAG;
                baseFragment.goToPage(1);
                return;
            case 3:
                BaseFragment baseFragment2 = this.owner;
                int i4 = PurchaseFragment.DEFAULT_FLAG;
                baseFragment2.goToPage(1);
                return;
            default:
                BaseFragment baseFragment3 = this.owner;
                int i5 = PurchaseFragment.DEFAULT_FLAG;
                baseFragment3.goToPage(1);
                return;
        }
    }
}

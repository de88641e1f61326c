/*
 * Click listener whose type picks the action: types 0 and 1 open a mail composer through a mailto
 * intent, and any other type moves the PurchaseFragment to page 1.
 */
package app.purchase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SupportClickListener implements View.OnClickListener {
    public final PurchaseFragment owner;
    public final int type;

    public SupportClickListener(PurchaseFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // ACTION_SENDTO with a mailto URI targets apps that handle mail; with none
                // installed, ActivityNotFoundException is caught and the click does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setData(Uri.parse("mailto:support@mail.example?cc=&subject=&body="));
                try {
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
                return;
            case 1:
                Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                intent2.putExtra(Intent.EXTRA_TEXT, "");
                intent2.setData(Uri.parse("mailto:support@mail.example?cc=&subject=&body="));
                try {
                    owner.startActivity(intent2);
                } catch (ActivityNotFoundException unused2) {
                }
                return;
            case 2:
                owner.goToPage(1);
                return;
            case 3:
                owner.goToPage(1);
                return;
            // Types 2, 3 and any unknown value behave the same, so an unexpected type still lands
            // on page 1.
            default:
                owner.goToPage(1);
                return;
        }
    }
}

package app.subscribe;

import android.content.Intent;
import android.view.View;

import com.google.nativetemplates.utils.c_2;

import l.ActivityHost;
import g3.SubscriptionBilling;
import n8.SubscriptionProduct;
import ja.NullChecks;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSelectWatchBGActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagShortcutActivity;
import bradato.loveforukonmywatch.proudtobeukcitizenwatchfaces.activity.UKFlagSubscribeActivity;

public final class ActivityNavigationClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ActivityHost host;

    public ActivityNavigationClickListener(ActivityHost activityHost, int mode) {
        this.mode = mode;
        this.host = activityHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UKFlagSelectWatchBGActivity selectActivity = (UKFlagSelectWatchBGActivity) this.host;
                int i = UKFlagSelectWatchBGActivity.REQUEST_CODE;
                NullChecks.checkNotNullParameter(selectActivity, "this$0");
                UKFlagSelectWatchBGActivity selectContext = selectActivity.context;
                if (selectContext == null) {
                    NullChecks.throwUninitialized("context");
                    throw null;
                }
                Intent intent = new Intent(selectContext, UKFlagShortcutActivity.class);
                intent.putExtra("selected_url_list", selectActivity.selectedUrls.get(selectActivity.selectedPos));
                intent.putExtra("selected_pos", selectActivity.selectedPos);
                selectActivity.startActivity(intent);
                c_2.f(selectActivity);
                return;
            default:
                UKFlagSubscribeActivity subscribeActivity = (UKFlagSubscribeActivity) this.host;
                int i2 = UKFlagSubscribeActivity.REQUEST_CODE;
                NullChecks.checkNotNullParameter(subscribeActivity, "this$0");
                UKFlagSubscribeActivity subscribeContext = subscribeActivity.context;
                if (subscribeContext == null) {
                    NullChecks.throwUninitialized("context");
                    throw null;
                }
                SubscriptionBilling subscriptionBilling = new SubscriptionBilling(true, subscribeContext, SubscriptionProduct.INSTANCE);
                subscribeActivity.subscriptionBilling = subscriptionBilling;
                subscriptionBilling.startConnection(new SubscriptionPurchaseListener(subscribeActivity, subscriptionBilling));
                return;
        }
    }
}

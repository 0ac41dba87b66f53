/*
 * Continuation for the suspending SMSActionsService.resendSms. Its fields hold an SMS profile,
 * preferences, a wake lock, the service and the SMS text across a suspension. On resume it calls
 * resendSms again, passing itself.
 */
package app.alert2;

import android.content.SharedPreferences;
import android.os.PowerManager;

import app.email.AlertSmsProfileEntity;

import com.gallevio.firehouse.services.SMSActionsService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsActionsContinuation extends ContinuationImpl {
    public AlertSmsProfileEntity smsProfile;
    public SharedPreferences sharedPrefs;
    public PowerManager.WakeLock wakeLock;
    public SMSActionsService service;
    public String smsText;
    public Object result;
    public int label;
    public final SMSActionsService outer;

    public SmsActionsContinuation(SMSActionsService actionsService, ContinuationImpl continuation) {
        super(continuation);
        this.outer = actionsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value this continuation was resumed with before re-entering resendSms.
        this.result = obj;
        // Marks the suspended call as resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        return SMSActionsService.resendSms(this.outer, null, null, null, this);
    }
}

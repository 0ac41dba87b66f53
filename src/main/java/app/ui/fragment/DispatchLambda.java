package app.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of the onboarding steps (their view model is the activity's): an even kind
 * gives source's requireActivity(), an odd kind reads the fragment from the nested lambda's
 * source without invoking it. Kinds 22-23 DND, 24-25 overlay, 26-27 notifications, 28-29 SMS,
 * 30-31 the checklist step (OnboardingFragment) and the provider choice (OnboardingFragmentAlt).
 * Kinds 14-15 are the own SMS profiles tab (SmsProfilesFragment), its own owner: 14 gives source
 * (the fragment), 15 invokes the nested producer.
 */
public final class DispatchLambda extends Lambda<Object> implements Function0<Object> {
    public final Object source;
    public final int kind;

    public DispatchLambda(Object source, int kind) {
        super(0);
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 14:
                return this.source;
            case 15:
                return ((Function0) this.source).invoke();
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
                return ((Fragment) this.source).requireActivity();
            default:
                return ((Fragment) ((DispatchLambda) this.source).source).requireActivity();
        }
    }
}

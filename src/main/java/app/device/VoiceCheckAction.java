package app.device;

import ui.layout.SwitchLambda;

import J7.w_2;

import T7.x_2;
import T7.y_2;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Set;

public final class VoiceCheckAction extends C7.i_2 implements I7.e_2 {
    public final SwitchLambda onFinished;
    public final TextToSpeech tts;
    public final w_2 state;
    public Object value;

    public VoiceCheckAction(w_2 w_2, TextToSpeech textToSpeech, SwitchLambda switchLambda, A7.d_2 d_2) {
        super(2, d_2);
        this.state = w_2;
        this.tts = textToSpeech;
        this.onFinished = switchLambda;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        // Runs the body on a fresh copy made by m, and returns TRUE however the loop ended.
        x_2 coroutineScope = (x_2) scope;
        ((VoiceCheckAction) m((A7.d_2) continuation, coroutineScope)).q(w7.p_2.a);
        return Boolean.TRUE;
    }

    @Override
    public final A7.d_2 m(A7.d_2 d_2, Object value) {
        TextToSpeech textToSpeech = this.tts;
        // Each copy takes the new continuation. value must be the scope, since q casts it back to
        // x_2.
        VoiceCheckAction action = new VoiceCheckAction(this.state, textToSpeech, this.onFinished, d_2);
        action.value = value;
        return action;
    }

    @Override
    public final Object q(Object result) {
        L7.a_2.R(result);
        x_2 scope = (x_2) this.value;
        // Keeps polling while the current voice reports its data as not installed.
        while (y_2.s(scope)) {
            w_2 state = this.state;
            // Ends once state.n is anything but TRUE, including null when there is no voice or no
            // feature set.
            if (!J7.k_2.a(state.n, Boolean.TRUE)) {
                break;
            }
            Voice voice = this.tts.getVoice();
            Set<String> features;
            Boolean notInstalled;
            if (voice != null && (features = voice.getFeatures()) != null) {
                notInstalled = features.contains("notInstalled");
            } else {
                notInstalled = null;
            }
            state.n = notInstalled;
        }

        // onFinished runs on every exit from the loop.
        this.onFinished.invoke();
        return Boolean.TRUE;
    }
}

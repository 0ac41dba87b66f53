package app.device;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.Set;

public final class VoiceCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onFinished;
    public final TextToSpeech tts;
    public final Ref.ObjectRef state;
    public Object value;

    public VoiceCheckAction(Ref.ObjectRef state, TextToSpeech textToSpeech, Function0 onFinished, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.tts = textToSpeech;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a fresh copy made by create, and returns TRUE however the loop ended.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ((VoiceCheckAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TextToSpeech textToSpeech = this.tts;
        // Each copy takes the new continuation. value must be the scope, since invokeSuspend casts
        // it back to CoroutineScope.
        VoiceCheckAction action = new VoiceCheckAction(this.state, textToSpeech, this.onFinished, completion);
        action.value = value;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        // Keeps polling while the current voice reports its data as not installed.
        while (CoroutineScopeKt.isActive(scope)) {
            Ref.ObjectRef state = this.state;
            // Ends once state.element is anything but TRUE, including null when there is no voice
            // or no feature set.
            if (!Boolean.TRUE.equals(state.element)) {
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
            state.element = notInstalled;
        }

        // onFinished runs on every exit from the loop.
        this.onFinished.invoke();
        return Boolean.TRUE;
    }
}

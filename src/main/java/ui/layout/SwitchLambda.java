/*
 * Runs one of several actions when invoked, chosen by the kind fixed at construction, with target
 * and argument as that action's inputs. Most kinds resolve a ViewModelProvider.Factory: they read
 * a ViewModelStoreOwner from a Lazy argument, return its own default factory when it offers a
 * non-null one, and otherwise return the target's default factory. Kind 10 speaks the argument
 * string through the target's TextToSpeech, kinds 19 and 20 hand a location to the target's view
 * model, and kind 22 launches a UserSessionJob in a LoginViewModel's scope. The casts in each
 * branch fix which target and argument types a kind needs, so a wrongly typed value throws
 * ClassCastException when invoke runs, not at construction.
 */
package ui.layout;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.gallevio.firehouse.calendar.CalendarFragment;
import com.gallevio.firehouse.checklist.ChecklistFragment;
import com.gallevio.firehouse.model.network.response.UserSession;
import com.gallevio.firehouse.ui.fragments.HomeFragment;
import com.gallevio.firehouse.ui.fragments.UserFragment;
import com.gallevio.firehouse.ui.fragments.UserGroupsFragment;

import app.presentation.MinimalLocation;
import app.presentation.LocationDetails;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.SmsProfilesFragment;
import app.ui.PhoneNumberSheetFragment;

import app.device.ReadSmsPlayer;

import app.ui.fragment.OnboardingDndFragment;
import app.ui.fragment.OnboardingNotificationsFragment;
import app.ui.fragment.OnboardingOverlayFragment;

import app.alerts3.UserSessionJob;
import app.alerts3.LoginViewModel;

public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke; the field is final, so one instance performs the same action
     * on every call.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind, for example
     * ReadSmsPlayer for 10 and CalendarFragment for 11.
     */
    public final Object target;
    /**
     * Second input: a String, a location, a UserSession, or, for the factory kinds, a Lazy
     * yielding the ViewModelStoreOwner.
     */
    public final Object argument;

    public SwitchLambda(int i, Object p, Object q) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.target = p;
        this.argument = q;
    }

    @Override
    public final Object invoke() {
        // Both start null and serve the factory branches: result becomes non-null only when the
        // owner is a HasDefaultViewModelProviderFactory, and factoryOwner then holds that same
        // object.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Object result = null;
        switch (this.kind) {
            case 10: {
                TextToSpeech tts = ((ReadSmsPlayer) this.target).tts;
                // A null tts skips speaking; Unit is returned either way.
                if (tts != null) {
                    // Queue mode 0 is QUEUE_FLUSH, so this text drops anything still queued; no
                    // params bundle is passed, and text_to_speech is the utterance id.
                    tts.speak((String) this.argument, 0, null, "text_to_speech");
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The owner's own factory wins when the owner is a HasDefaultViewModelProviderFactory and returns non-null;
                // otherwise the fragment's is used. The other factory cases follow the same rule.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((CalendarFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 13: {
                // Trace: the owner is a plain ViewModelStoreOwner, so result stays null, the block
                // below is skipped and the ChecklistFragment's default factory is returned.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((ChecklistFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 16: {
                // getValue runs before the target is touched, so the Lazy is resolved even on
                // calls that end at the fallback.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((HomeFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 18: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((SmsProfilesFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 19: {
                ((PhoneNumberSheetFragment) this.target).getViewModel().selectSuggestion((LocationDetails) this.argument);
                return Unit.INSTANCE;
            }
            case 20: {
                ((PhoneNumberSheetFragment) this.target).getViewModel().selectSuggestion((MinimalLocation) this.argument);
                return Unit.INSTANCE;
            }
            case 21: {
                // Kind 21 uses the same PhoneNumberSheetFragment target type as kinds 19 and 20,
                // but its argument must be a Lazy rather than a location.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((PhoneNumberSheetFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 22: {
                LoginViewModel viewModel = ((UserFragment) this.target).getViewModel();
                // Only the session's user UUID, read once here, is passed to the job.
                String userSessionUUID = ((UserSession) this.argument).getUserUUID();
                // launch returns without waiting: CoroutineStart.DEFAULT schedules the job at
                // once, EmptyCoroutineContext adds nothing to the view model scope's context, and
                // the job is cancelled when that scope is cancelled as the view model is cleared.
                // The returned Job is dropped, so invoke yields Unit with no handle on the work.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserSessionJob(viewModel, userSessionUUID, null));
                return Unit.INSTANCE;
            }
            case 23: {
                // UserFragment is also the target of kind 22, which needs a UserSession argument;
                // this kind needs a Lazy instead.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((UserFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 24: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((UserGroupsFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 27: {
                // Kinds 27 and 28 and the default branch cover the three onboarding fragment types
                // and differ only in the type of the fallback cast.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((OnboardingDndFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            case 28: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((OnboardingOverlayFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
            // Any kind not matched above lands here, including values above 28. It needs a Lazy
            // argument and a OnboardingNotificationsFragment target.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    result = factoryOwner;
                }
                ViewModelProvider.Factory factory;
                // Trace: the owner returns a non-null factory F, so F is returned here and the
                // target is never cast, even if it is not an OnboardingNotificationsFragment.
                if (result != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Reached when the owner has no factory of its own or returns null for it; only
                // here is the target's type checked.
                factory = ((OnboardingNotificationsFragment) this.target).getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}

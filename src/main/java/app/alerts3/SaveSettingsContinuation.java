package app.alerts3;

import app.dispatch.ActionDispatcher;

/**
 * Coroutine body that captures the registration form values and starts the submit flow in the
 * scope it receives.
 */
public final class SaveSettingsContinuation extends C7.i_2 implements I7.e_2 {
    public final String city;
    public final String countryCode;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String password;
    public final String phone;
    public final String postalCode;
    public Object result;
    public final boolean saveLocally;
    public final String street;
    public final SetupViewModel viewModel;

    public SaveSettingsContinuation(SetupViewModel setupViewModel, String firstName, String lastName, String email, String phone, String street, String city, String postalCode, String countryCode, String password, boolean saveLocally, A7.d_2 completion) {
        this.viewModel = setupViewModel;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.password = password;
        this.saveLocally = saveLocally;
        super(2, completion);
    }

    @Override
    public final Object j(Object obj, Object completion) {
        // The argument is cast to the scope type; m stores it in result, and q reads it back.
        SaveSettingsContinuation create = (SaveSettingsContinuation) m((A7.d_2) completion, (T7.x_2) obj);
        w7.p_2 unit = w7.p_2.a;
        create.q(unit);
        return unit;
    }

    @Override
    public final A7.d_2 m(A7.d_2 completion, Object obj) {
        // Every captured field is copied, so only the completion and the stored result differ
        // between instances.
        SaveSettingsContinuation continuation = new SaveSettingsContinuation(viewModel, firstName, lastName, email, phone, street, city, postalCode, countryCode, password, saveLocally, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object q(Object obj) {
        L7.a_2.R(obj);
        T7.x_2 scope = (T7.x_2) this.result;
        // The received scope, the submit coroutine, the response job and an ActionDispatcher built
        // with 25 go to G together; both coroutines get a null completion.
        D2.t_2.G(scope, new SubmitRegistrationCoroutine(viewModel, firstName, lastName, email, phone, street, city, postalCode, countryCode, password, saveLocally, null), new RegisterResponseJob(viewModel, null), new ActionDispatcher(viewModel, 25));
        return w7.p_2.a;
    }
}

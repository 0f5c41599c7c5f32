/*
 * Builds the choose-company screen of the login flow: a header naming the company, a diffed list
 * with one CompanyItem per Company, and a StateHolder that picks which of three views is visible.
 * Tapping an item runs CompanyLoginFunction, which shows the loading view and calls
 * authInteractor.login with the stored LoginMethod. ChooseCompanyCompletionHandler then completes
 * loginFlowCompletion. ChooseCompanyResultHandler either returns to the content view and navigates
 * to the resume step, or shows the error view.
 */
package app.auth.flow;

import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.HighlightSpan;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.SpannedText;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import com.jalvevel.manager.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import login.AuthenticationUseCase;
import login.LoginMethod;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import session.Company;
import task.Deferred;

public final class ChooseCompanyStep implements AuthViewModel {
    public static final Companion Companion = new Companion(null);
    public final Deferred<Unit> loginFlowCompletion;
    public final AuthenticationUseCase authInteractor;
    public final LoginMethod loginInteractor;
    public final StringResolver stringResolver;
    public final AuthStepNavigator navigator;

    public final DialogState headerPresenter;
    public final SpannedText headerState;
    public final DiffObservableList<CompanyItem> companyItems;
    public final StateHolder companyListState;
    public final int layoutId;

    public ChooseCompanyStep(Deferred<Unit> loginFlowCompletion, AuthenticationUseCase authInteractor, AuthStepNavigator navigator, StringResolver stringResolver, String companyName, LoginMethod loginMethod, List<Company> companies) {
        Intrinsics.checkNotNullParameter(loginFlowCompletion, "loginFlowCompletion");
        Intrinsics.checkNotNullParameter(authInteractor, "authInteractor");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
        this.loginFlowCompletion = loginFlowCompletion;
        this.authInteractor = authInteractor;
        this.navigator = navigator;
        this.stringResolver = stringResolver;
        this.loginInteractor = loginMethod;
        this.layoutId = R.layout.authentication_choose_company_step;

        this.headerPresenter = new DialogState(stringResolver);

        class ShowContentAction extends Lambda implements Function0 {
            ShowContentAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                ChooseCompanyStep.this.companyListState.setState(LoadingState.INSTANCE);
                return Unit.INSTANCE;
            }
        }
        // The retry callback resets the list state to LoadingState, so a retry from the error view
        // brings the content view back.
        this.headerPresenter.setOnRetry(new ShowContentAction());
        // LoadingState maps to the content view, DismissRequest to the loading view and ErrorState
        // to the error view; LoadingState is also the starting state, so the list is visible at
        // once.
        this.companyListState = new StateHolder(MapsKt.mapOf(new Pair(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_choose_company)), new Pair(DismissRequest.INSTANCE, new IntArrayHolder(R.id.loading_view_choose_company)), new Pair(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_choose_company))), LoadingState.INSTANCE);

        String string = stringResolver.getString(R.string.login_choose_company_title);
        // The header is the resolved title, a newline, then the company name, with only the name
        // highlighted in grey.
        this.headerState = new SpannedText(string + "\n" + companyName, CollectionsKt.listOf(new HighlightSpan.ColoredHighlight(companyName, R.color.grey_707070, false, 4)));
        this.companyItems = new DiffObservableList(new LoginMethodDiffCallback());
        // collectionSizeOrDefault sizes the list to the number of companies when given a
        // Collection; each CompanyItem gets its own CompanyLoginFunction bound to this step, and
        // an empty list yields an empty adapter list.
        ArrayList castAndConvert = new ArrayList(CollectionsKt.collectionSizeOrDefault(companies, 10));
        for (Object item : companies) {
            castAndConvert.add(new CompanyItem((Company) item, new CompanyLoginFunction(this)));
        }
        this.companyItems.update(castAndConvert);
        this.companyListState.setState(LoadingState.INSTANCE);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Bound reference to loginWithCompany(String): the receiver is the step passed to the
     * constructor, and invoke does the work directly on that step's fields.
     */
    public static final class CompanyLoginFunction extends FunctionReferenceImpl implements Function1 {
        public CompanyLoginFunction(Object obj) {
            super(1, obj, ChooseCompanyStep.class, "loginWithCompany", "loginWithCompany(Ljava/lang/String;)V", 0);
        }

        @Override
        public Object invoke(Object p) {
            String p0 = (String) p;
            Intrinsics.checkNotNullParameter(p0, "p0");
            ChooseCompanyStep chooseCompanyStep = (ChooseCompanyStep) this.receiver;
            // DismissRequest shows the loading view before the login request starts; the error
            // handler later replaces it, and on success it stays.
            chooseCompanyStep.companyListState.setState(DismissRequest.INSTANCE);

            chooseCompanyStep.authInteractor.login(chooseCompanyStep.loginInteractor, p0).onSuccess(new ChooseCompanyCompletionHandler(chooseCompanyStep)).onError(new ChooseCompanyResultHandler(chooseCompanyStep));
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

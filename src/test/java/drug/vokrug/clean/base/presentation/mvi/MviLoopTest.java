package drug.vokrug.clean.base.presentation.mvi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents.ApplyGoNextAvailable;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewState;
import drug.vokrug.user.IUserUseCases;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The MVI loop of a screen: intents become actions, the interactor turns them into results on a
 * worker thread, and the reducer folds them into the states the view observes on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class MviLoopTest {

    @Test
    public void intentsComeBackAsReducedStatesAndAnUnchangedStateIsNotRepeated() {
        // this path of the questionnaire never asks for the user
        IUserUseCases noUser = (IUserUseCases) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IUserUseCases.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        // the interactor's worker thread runs in line, so each intent's state is known after idling
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            QuestionnaireAnswerViewModel viewModel = new QuestionnaireAnswerViewModel(new QuestionnaireInteractor(noUser));
            List<Boolean> shown = new ArrayList<>();
            viewModel.getStatesLiveData().observeForever((QuestionnaireAnswerViewState state) -> shown.add(state.getGoNextAvailable()));
            PublishProcessor<QuestionnaireAnswerIntents> intents = PublishProcessor.create();
            viewModel.processIntents(intents);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(true), shown);

            intents.onNext(new ApplyGoNextAvailable(false));
            shadowOf(Looper.getMainLooper()).idle();
            intents.onNext(new ApplyGoNextAvailable(false));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(true, false), shown);

            intents.onNext(new ApplyGoNextAvailable(true));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(true, false, true), shown);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}

/*
 * Hosts the app's screens in one activity: FrameScreen views are swapped inside a container,
 * prompts are drawn over them, and themes are applied to every view and to the system bars. The
 * activity implements the listener interfaces that screens and prompts call back into, passing
 * itself through ActivityArgs and PromptArgs. onCreate sets up billing, analytics, ads and
 * sign-in, then builds the views, loads the saved theme and shows the splash screen. Navigation
 * runs through navigateTo or playSudoku into transitionScreen. Billing results end up in the
 * "purchases" flag of preferenceStore, which is re-synced on each resume.
 */
package com.drarenex.sudokupro;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.drarenex.sudokupro.service.GenerationService;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.themeselector.ThemeSelector2;

import billing.internal.BillingResult;
import billing.internal.o;
import d.c.b.e.j.a0;
import d.c.b.e.j.i_2;
import d.c.b.e.j.q;

import app.AnalyticsLogger;
import app.AppUtils;
import app.ButtonListener;
import app.GameEventListener;
import app.GameRules;
import app.LifecycleListener;
import app.MenuListener;
import app.NavigationListener;
import app.Screen;
import app.SudokuListener;
import app.ads.AdManager;
import app.sudoku.PaperStorage;
import app.sudoku.themeprefs.CurrentThemeStore;
import app.sound.SafeHandler;
import app.sound.SoundManager;
import app.sound.WeakRunnable;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;
import app.sudoku.theme.Theme;
import app.sudoku.theme.ThemeLibrary;
import app.ui.skeleton.UiSkeleton;
import app.prompt.BasePrompt;
import app.prompt.InfoPrompt;
import app.prompt.LayoutSettingsPromptArgs;
import app.prompt.LeaderboardAssistsPrompt;
import app.prompt.LeaderboardAssistsPromptArgs;
import app.prompt.LeaderboardPrompt;
import app.prompt.LeaderboardPromptArgs;
import app.prompt.SettingsDialog;
import app.prompt.PromptArgs;
import app.prompt.SimplePrompt;
import app.prompt.SimplePromptArgs;
import app.game.screen.ActivityArgs;
import app.game.screen.AssistsSettingsScreen;
import app.game.screen.ControlsTutorialScreen;
import app.game.screen.FrameScreen;
import app.game.screen.GameplaySettingsScreen;
import app.game.screen.SudokuSettingsScreen;
import app.game.screen.LeaderboardActivity;
import app.game.screen.MainMenuScreen;
import app.game.screen.SettingsScreen;
import app.game.screen.SplashScreen;
import app.game.screen.SudokuGameScreen;
import app.game.screen.SudokuScreenArgs;

import e.a.a.b_2;

import kotlin.NoWhenBranchMatchedException;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NativeActivity
        extends androidx.appcompat.app.AppCompatActivity
        implements
        NavigationListener,
        SudokuListener,
        GameEventListener,
        GameRules,
        AnalyticsLogger,
        LifecycleListener,
        ButtonListener,
        MenuListener {

    /**
     * Request code passed to startActivityForResult; onActivityResult acts only on results that
     * carry this same value.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final String TAG = NativeActivity.class.getSimpleName();

    public interface ThemeListener {
        void onThemeSelected(Theme theme);
    }

    /**
     * This field and gamesClient are set together in onSignedIn and both cleared in onSignedOut,
     * so a null value here means no signed-in account.
     */
    private a0 playersClient;
    /**
     * Set once a product-details response arrives and cleared on the retry path;
     * updatePurchaseState does nothing while it is false.
     */
    private boolean skuDetailsLoaded;
    private PaperStorage preferenceStore;
    private SafeHandler backoffScheduler;
    /**
     * Built once by createSubscriptionQuery before the first product query; each successful setup
     * callback calls a() on it again.
     */
    private o.a_2 productQuery;
    private q gamesClient;
    private d.c.b.e.e.l.i.c_2 signInClient;
    private AdManager adManager;

    private List<String> subscriptionIds;

    private SkuDetails skuDetails;
    private d.a.a.c.d_2 billingClient;

    /**
     * Drives the retry delay in the billing callback: it is reset to 0 on the setup callback and
     * incremented before each retry is scheduled.
     */
    private int retryCount;

    private View rootView;
    private View promptView;
    private FrameScreen currentScreen;
    private BasePrompt activePrompt;

    private FrameLayout activityContainer;
    private ButtonView backButton;
    private ButtonView loginButton;
    private Theme theme;

    private ThemeSelector2 themeSelector;

    private FirebaseAnalytics analytics;

    private Runnable queryRunnable = () -> queryBillingProductsNow();
    /**
     * backoffScheduler is handed this holder, not the lambda, and each run of it calls
     * queryBillingProducts again.
     */
    private WeakRunnable retryRunnableHolder = new WeakRunnable(queryRunnable);

    /**
     * The account counts as signed in when the lookup made with this activity returns anything
     * other than null; onSignOutPressed relies on it.
     */
    private boolean isSignedIn() {
        return d.c.b.e.e.l.i.a_2.e(this) != null;
    }

    /**
     * Called on every resume; the task's outcome goes to onSignInComplete, which either builds the
     * clients or clears them. It does nothing before onCreate has created signInClient.
     */
    private void refreshSignIn() {
        if (signInClient != null) {
            signInClient.c().addOnCompleteListener(this, task -> onSignInComplete(task));
        }
    }

    /**
     * The result comes back through onActivityResult, matched by RC_SIGN_IN.
     */
    private void startSignInIntent() {
        startActivityForResult(signInClient.a(), RC_SIGN_IN);
    }

    /**
     * Loads the name for the greeting; a failed task shows an error prompt and still greets, with
     * "???" in place of the name.
     */
    private void onPlayerLoaded(@NonNull Task task) {
        String name;
        if (task.isSuccessful()) {
            name = ((d.c.b.e.j.s) task.getResult()).g();
        } else {
            showExceptionPrompt(task.getException(), getString(R.string.players_exception));
            name = "???";
        }
        // The greeting is posted to the UI thread because this completion listener was added
        // without an activity or executor.
        runOnUiThread(() -> showGreeting(name));
    }

    /**
     * A failed task is handled the same way as a sign-out, so any stale clients are dropped.
     */
    private void onSignInComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            onSignedIn((GoogleSignInAccount) task.getResult());
        } else {
            task.getException();
            onSignedOut();
        }
    }

    private void onSignedOut() {
        gamesClient = null;
        playersClient = null;

        // loginButton stays null until the user presses a sign-in or sign-out button, so the label
        // is updated only after such a press.
        if (loginButton != null) loginButton.setText(getString(R.string.button_game_login));
    }

    /**
     * Creates both clients from the account, switches the button label to logout and then requests
     * the current player, whose name ends up in the greeting.
     */
    private void onSignedIn(@NonNull GoogleSignInAccount googleSignInAccount) {

        gamesClient = i_2.r(this, googleSignInAccount);
        playersClient = i_2.z(this, googleSignInAccount);

        if (loginButton != null) loginButton.setText(getString(R.string.button_game_logout));

        playersClient.getCurrentPlayer().addOnCompleteListener(task -> onPlayerLoaded(task));
    }

    private void onSignOutComplete(@NonNull Task task) {
        boolean isSuccessful = task.isSuccessful();
        b_2.Q(this, "signOut: " + (isSuccessful ? "success" : "failed"), 0, true)
                .show();
        onSignedOut();
    }

    private void showExceptionPrompt(@NonNull Exception e, @NonNull String problem) {
        // The status code comes from the exception only when it is an ApiException; any other
        // exception reports 0.
        String message =
                getString(
                        R.string.status_exception_error,
                        problem,
                        e instanceof com.google.android.gms.common.api.ApiException ?
                                ((com.google.android.gms.common.api.ApiException) e).getStatusCode()
                                : 0,
                        e
                );
        // The last argument is null, so the prompt is shown with only the okay and cancel labels.
        showSimplePrompt(
                new SimplePromptArgs(
                        message,
                        getString(R.string.prompt_okay),
                        getString(R.string.prompt_cancel),
                        null
                )
        );
    }

    @Override
    public void onSignOutPressed(ButtonView view) {
        // Stored first so onSignedOut can later relabel the button that was pressed.
        loginButton = view;
        // When not signed in, the call reports the problem and returns without calling signOut, so
        // onSignOutComplete never runs.
        if (!isSignedIn()) {
            b_2.u(this, "signOut() called, but was not signed in!", 0, true)
                    .show();
            return;
        }
        signInClient.signOut().addOnCompleteListener(this, task -> onSignOutComplete(task));
    }

    private void showGreeting(@NonNull String name) {
        String message = "Hello, " + name;
        b_2.Q(this, message, 0, true)
                .show();
    }

    @Override
    public void onSignInPressed(ButtonView view) {
        // Stored so onSignedIn or onSignedOut can relabel this button once the sign-in flow
        // finishes.
        loginButton = view;
        startSignInIntent();
    }

    private void initSoundManager() {
        SoundManager.getInstance(this);
    }

    private void onThemeChosen(Theme theme) {
        startThemeChange(theme);
    }

    private void startGenerationService() {
        Intent intent = new Intent(this, GenerationService.class);
        startService(intent);
    }

    /**
     * Runs from onCreate on the UI thread, so applyTheme inside setThemeAndNotify runs at once;
     * backButton and rootView must already be found by then. currentScreen is still null here, so
     * no ad is shown.
     */
    private void loadSavedTheme() {
        Theme theme = CurrentThemeStore.getCurrentTheme(this);

        setThemeAndNotify(theme);
        applyTaskDescription(theme);
    }

    /**
     * Plays the sound and then takes the same path as the system back key.
     */
    private void onBackClicked(View view) {
        SoundManager.getInstance(this).playRandomGrid(false);
        onBackPressed();
    }

    /**
     * Sets the back button's visibility directly, without the fade that transitionScreen uses,
     * because nothing is on screen yet.
     */
    private void showInitialScreen() {
        FrameScreen screen = createSplashScreen();

        if (screen.isFullscreen()) {
            backButton.setVisibility(View.INVISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }

        showScreen(screen);
    }

    private void initViews() {
        activityContainer = findViewById(R.id.activity_container);
        promptView = findViewById(R.id.prompt_view);
    }

    private void initThemeSelector() {
        themeSelector = findViewById(R.id.theme_selector);
        refreshThemeSelector();

        if (themeSelector != null) {
            themeSelector.setOnThemeSelectedListener(theme -> onThemeChosen(theme));
        }
    }

    /**
     * Only the first screen is set through here, with a 600 ms fade-in; once currentScreen is set
     * later calls are ignored and transitionScreen takes over.
     */
    private void showScreen(@NonNull FrameScreen screen) {
        if (currentScreen == null) {
            currentScreen = screen;
            screen.fadeIn(null, 600);
        }
    }

    /**
     * Gives the selector the full theme list and then marks the stored theme name as active; it is
     * skipped when the layout has no selector view.
     */
    private void refreshThemeSelector() {
        if (themeSelector != null) themeSelector
                .setThemeChoice(
                        ThemeLibrary.getThemes(this)
                );
        if (themeSelector != null) themeSelector
                .setActiveThemeName(
                        CurrentThemeStore.getThemeName(this)
                );
    }

    /**
     * The task description color is updated only for themes whose isDark() is false; the analytics
     * event is logged either way.
     */
    private void applyThemeFully(@NonNull Theme theme) {
        setThemeAndNotify(theme);

        if (!theme.isDark()) {
            applyTaskDescription(theme);
        }
        logThemeChanged(theme.getName());
    }

    /**
     * Runs on the thread started by changeThemeAsync. The theme is applied before its name is
     * written to CurrentThemeStore, so the saved name follows what was already shown.
     */
    private void applyThemeFromBackground(Theme theme) {
        applyThemeFully(theme);
        CurrentThemeStore.setThemeName(this, theme.getName());
    }

    /**
     * Theme changes run off the UI thread; setThemeAndNotify moves the view work back onto the UI
     * thread through runOnUiThread.
     */
    private void changeThemeAsync(@NonNull Theme oldTheme, @NonNull Theme newTheme) {
        new Thread(
                () -> applyThemeFromBackground(newTheme)
        ).start();
    }

    /**
     * Reached from the selector's listener set up in initThemeSelector.
     */
    private void startThemeChange(Theme theme) {
        changeThemeAsync(this.theme.copy(), theme);
    }

    private void setThemeAndNotify(@NonNull Theme theme) {
        this.theme = theme;
        // The field is set at once on the calling thread, while applyTheme is queued on the UI
        // thread, because this can be reached from the background thread in changeThemeAsync.
        runOnUiThread(() -> applyTheme(theme));
        FrameScreen screen = currentScreen;
        // Theme changes outside the splash screen show an interstitial ad
        if (screen != null && !(screen instanceof SplashScreen)) {
            showInterstitialAd(new d.c.b.e.b.k() {
                @Override
                public void d() {
                    super.d();
                }
            });
        }
    }

    private void logAppOpened() {
        Bundle params = new Bundle();
        logEvent(getString(R.string.analytic_log_app_opened), params);
    }

    private void logAppPaused() {
        Bundle params = new Bundle();
        logEvent(getString(R.string.analytic_log_app_paused), params);
    }

    /**
     * Only a purchase whose f() returns 1 sets the stored "purchases" flag. When its k() is false,
     * a request is also sent with billingResponseListener, which writes the flag again on result
     * code 0.
     */
    private void handlePurchase(@NonNull Purchase purchase) {
        if (purchase.f() == 1) {
            PaperStorage store = preferenceStore;
            if (store != null) store
                    .write(
                            "purchases",
                            true
                    );
            if (!purchase.k()) {
                d.a.a.c.b_2 params = d.a.a.c.b_2.b()
                        .b(
                                purchase.h()
                        )
                        .a();

                billingClient.a(
                        params,
                        billingResponseListener
                );
            }
        }
    }

    /**
     * Only result code 0 with a non-null list is processed; every purchase in the list goes
     * through handlePurchase, and any other result changes nothing.
     */
    private void handlePurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.b() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            result.b();
        }
    }

    // Syncs the stored purchase state with the current subscription
    private void updatePurchaseState() {
        // Stored state is left as it is until product details have loaded. Only the first entry of
        // the "subs" list is checked: if its f() is 1 the flag becomes true, and any other value,
        // a non-zero result code or an empty or null list makes it false.
        if (skuDetailsLoaded) {
            Purchase.b_2 purchases = billingClient
                    .j("subs");

            if (preferenceStore != null) {
                if (purchases.a().b() == 0 && purchases.b() != null && !purchases.b().isEmpty()) {
                    if (purchases.b().get(0).f() == 1) {
                        preferenceStore.write(
                                "purchases",
                                true
                        );
                    } else {
                        preferenceStore.write(
                                "purchases",
                                false
                        );
                    }
                } else {
                    preferenceStore.write(
                            "purchases",
                            false
                    );
                }
            }
        }
    }

    private void queryBillingProductsNow() {
        queryBillingProducts();
    }

    /**
     * productQuery and backoffScheduler must be set before this runs, because the callbacks use
     * both. Of the two callbacks, one runs the product query and the other schedules this method
     * again.
     */
    private void queryBillingProducts() {
        billingClient
                .l(
                        new d.a.a.c.f_2() {
                            // Marks details as loaded even when the list is null or empty; in that
                            // case skuDetails keeps its earlier value, and only the first item of
                            // a non-empty list is kept.
                            private void handleSkuDetails(
                                    BillingResult result,
                                    List<SkuDetails> list
                            ) {
                                skuDetailsLoaded = true;
                                if (list != null && !list.isEmpty()) {
                                    skuDetails = list.get(0);
                                }
                            }

                            @Override
                            public void e(@NonNull BillingResult result) {
                                // Resetting here means the next retry after this callback waits 2
                                // seconds again rather than continuing from the old count.
                                retryCount = 0;
                                // Products are queried only for result code 0; any other code just
                                // leaves retryCount at 0 and schedules nothing.
                                if (result.b() == 0) {
                                    billingClient.k(
                                            productQuery.a(),
                                            this::handleSkuDetails
                                    );
                                }
                            }

                            // Clears the loaded flag so updatePurchaseState stops writing, then
                            // posts another query after a growing delay.
                            @Override
                            public void g() {
                                skuDetailsLoaded = false;

                                retryCount++;

                                // Exponential backoff, capped at 64 seconds
                                int retryExponent = Math.min(6, retryCount);

                                // Example: retryCount 1 gives 2^1 = 2 s, or 2000 ms, and
                                // retryCount 3 gives 8000 ms. From retryCount 6 upward the
                                // exponent stays at 6, so each wait is 64000 ms.
                                long retryMillis = TimeUnit.SECONDS.toMillis(
                                        (long) Math.pow(2.0, retryExponent)
                                );

                                backoffScheduler.postDelayed(
                                        retryRunnableHolder,
                                        retryMillis
                                );
                            }
                        }
                );
    }

    // True when the perceived luminance of the color is at least one half
    private boolean isLightColor(int color) {
        // Weighted sum of the RGB channels divided by 255. White gives 1.0 and is light, pure red
        // gives 0.299 and is dark, and gray 128 gives about 0.502 and just counts as light.
        return (0.299 * Color.red(color)
                + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255 >= 0.5;
    }

    /**
     * The leaving screen is whatever is current right now; if an earlier transition's fade-out has
     * not ended, that is still the old screen.
     */
    @Override
    public void navigateTo(@NonNull Screen screen) {
        FrameScreen screenToLeave = currentScreen;
        FrameScreen screenToEnter;

        switch (screen) {
            case MAIN_MENU:
                screenToEnter = createMainMenuScreen();
                break;

            // A game screen needs a board, so it must be opened through playSudoku instead.
            case SUDOKU:
                throw new InvalidParameterException(
                        "Sudoku has to be initialized with an initial state."
                );

            case SETTINGS:
                screenToEnter = createSettingsScreen();
                break;

            case SETTINGS_CONTROLS:
                screenToEnter = createControlsSettingsScreen();
                break;

            case SETTINGS_GAMEPLAY:
                screenToEnter = createGameplaySettingsScreen();
                break;

            case SETTINGS_LAYOUT:
                screenToEnter = createLayoutSettingsScreen();
                break;

            case LEADERBOARD:
                screenToEnter = createLeaderboardScreen();
                break;

            case CONTROLS_TUTORIAL:
                screenToEnter = createControlsTutorialScreen();
                break;

            // Any enum value without a case fails loudly instead of leaving screenToEnter
            // unassigned.
            default:
                throw new NoWhenBranchMatchedException();
        }

        transitionScreen(screenToLeave, screenToEnter);
    }

    @Override
    public boolean showInterstitialAd(d.c.b.e.b.k fullScreenContentCallback) {

        return adManager.showInterstitial(fullScreenContentCallback);
    }

    @Override
    public boolean showRewardedAd(@NonNull d.c.b.e.b.u listener) {
        return adManager.showRewarded(listener);
    }

    @Override
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void allowScreenOff() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Same transition as navigateTo, with a game screen built around the given board.
     */
    @Override
    public void playSudoku(SudokuBoard sudoku) {
        FrameScreen screenToEnter = createSudokuPlayScreen(sudoku);
        FrameScreen screenToLeave = currentScreen;

        transitionScreen(screenToLeave, screenToEnter);
    }

    /**
     * Each show helper replaces activePrompt, so onBackPressed and applyTheme only reach the most
     * recently shown prompt.
     */
    @Override
    public void showSimplePrompt(@NonNull SimplePromptArgs args) {
        activePrompt = createSimplePrompt(args);
        activePrompt.show();
    }

    @Override
    public void onOpen() {

    }

    @Override
    public void purchaseRemoveAds() {
        // Nothing happens until a product query has returned at least one item; the first item is
        // the one that is bought.
        if (skuDetails != null) {
            d.a.a.c.g_2 params = d.a.a.c.g_2
                    .h()
                    .f(skuDetails)
                    .a();

            billingClient
                    .f(
                            NativeActivity.this,
                            params
                    );
        }
    }

    @Override
    public void showInfoPrompt() {
        activePrompt = new InfoPrompt(createPromptContext(), theme);
        activePrompt.show();
    }

    @Override
    public void showLeaderboardAssistsPrompt(LeaderboardAssistsPromptArgs promptArgs) {
        activePrompt = new LeaderboardAssistsPrompt(createPromptContext(), promptArgs, theme);
        activePrompt.show();
    }

    @Override
    public void showLeaderboardPrompt(@NonNull LeaderboardPromptArgs promptArgs) {
        activePrompt = createLeaderboardPrompt(promptArgs);
        activePrompt.show();
    }

    @Override
    public void showLayoutSettingsPrompt(@NonNull LayoutSettingsPromptArgs promptArgs) {
        activePrompt = new SettingsDialog(createPromptContext(), promptArgs, theme);
        activePrompt.show();
    }

    @Override
    public void logEvent(@NonNull String name, @NonNull Bundle params) {
        analytics.logEvent(name, params);
    }

    /**
     * Returns the theme of the activity passed in, not the theme of this instance.
     */
    public Theme themeOf(@NonNull NativeActivity nativeActivity) {
        return nativeActivity.theme;
    }

    /**
     * Builds a query for a single subscription id, "remove_ad_subs", of type "subs", and also
     * keeps the id list in subscriptionIds. The builder is returned without being built, so the
     * caller calls a() each time.
     */
    @NonNull
    private o.a_2 createSubscriptionQuery() {

        List<String> ids = new ArrayList<>();

        ids.add("remove_ad_subs");
        subscriptionIds = ids;
        o.a_2 builder = o.c();

        builder
                .b(ids)
                .c("subs");
        return builder;
    }

    @NonNull
    private FrameScreen createSplashScreen() {
        ActivityArgs context = createScreenContext();

        return new SplashScreen(
                context,
                theme
        );
    }

    @NonNull
    private LeaderboardPrompt createLeaderboardPrompt(LeaderboardPromptArgs args) {
        PromptArgs context = createPromptContext();

        return new LeaderboardPrompt(
                context,
                args,
                theme
        );
    }

    @NonNull
    private SimplePrompt createSimplePrompt(SimplePromptArgs args) {
        PromptArgs context = createPromptContext();

        return new SimplePrompt(
                context,
                args,
                theme
        );
    }

    @NonNull
    private FrameScreen createControlsTutorialScreen() {
        ActivityArgs context = createScreenContext();

        return new ControlsTutorialScreen(
                context,
                theme
        );
    }

    @NonNull
    private FrameScreen createMainMenuScreen() {
        ActivityArgs context = createScreenContext();

        return new MainMenuScreen(
                context,
                theme
        );
    }

    @NonNull
    private FrameScreen createSettingsScreen() {
        ActivityArgs context = createScreenContext();

        return new SettingsScreen(
                context,
                theme
        );
    }

    @NonNull
    private FrameScreen createControlsSettingsScreen() {
        ActivityArgs context = createScreenContext();

        return new AssistsSettingsScreen(
                context,
                theme
        );
    }

    @NonNull
    private FrameScreen createGameplaySettingsScreen() {
        ActivityArgs context = createScreenContext();

        return new GameplaySettingsScreen(
                context,
                theme
        );
    }

    @NonNull
    private FrameScreen createLayoutSettingsScreen() {
        // layout_settings_sudoku is parsed first; if parsing throws for any reason, a VERY_EASY
        // generated puzzle is used instead, so this screen always gets a board.
        ActivityArgs context = createScreenContext();
        SudokuBoard sudoku;
        try {
            sudoku = SudokuBoard
                    .parse(
                            getString(R.string.layout_settings_sudoku)
                    );
        } catch (Exception e) {
            sudoku = PuzzleGenerator
                    .generatePlayable(
                            Difficulty.VERY_EASY
                    );
        }

        SudokuScreenArgs args = new SudokuScreenArgs(
                sudoku,
                this
        );
        return new SudokuSettingsScreen(
                context,
                args,
                theme
        );
    }

    /**
     * The activity is passed seven times, once for each listener role, together with the ad
     * manager's remote config. adManager must be set and activityContainer found before any screen
     * is built.
     */
    @NonNull
    private ActivityArgs createScreenContext() {
        return new ActivityArgs(
                activityContainer,
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                adManager.getRemoteConfig()
        );
    }

    /**
     * Prompts are built on promptView rather than the screen container, with the activity as each
     * of their five listeners.
     */
    @NonNull
    private PromptArgs createPromptContext() {
        return new PromptArgs(
                promptView,
                this,
                this,
                this,
                this,
                this
        );
    }

    private void hideBackButtonNow() {
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing if the button is already invisible. Otherwise it resets translation and alpha,
     * fades the button out linearly, and only then marks it INVISIBLE so it stops taking taps.
     */
    private void hideBackButton() {
        if (backButton.getVisibility() != View.INVISIBLE) {

            backButton.clearAnimation();
            backButton.setTranslationY(0f);
            backButton.setAlpha(1f);
            backButton.animate()
                    .setInterpolator(new LinearInterpolator())
                    .alpha(0f)
                    .withEndAction(() -> hideBackButtonNow())
                    .start();
        }
    }

    /**
     * Always starts from alpha 0, so a button that is already visible flickers in again.
     * Translation is animated back to 0 in case it was moved.
     */
    private void showBackButton() {
        backButton.clearAnimation();
        backButton.setAlpha(0f);
        backButton.setVisibility(View.VISIBLE);
        backButton.animate()
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1f)
                .translationY(0f)
                .start();
    }

    private void logAppClosed() {
        Bundle params = new Bundle();
        logEvent(getString(R.string.analytic_log_app_closed), params);
    }

    private void logThemeChanged(String themeName) {
        Bundle params = new Bundle();
        String param = getString(R.string.analytic_param_theme_name);
        String event = getString(R.string.analytic_log_theme_changed);
        params.putString(param, themeName);
        logEvent(event, params);
    }

    /**
     * currentScreen, activePrompt and themeSelector may each be null and are skipped. backButton,
     * rootView and the window are used without a check, so this must not run before onCreate has
     * found those views.
     */
    private void applyTheme(Theme theme) {
        if (currentScreen != null) {
            currentScreen.setTheme(theme);
        }
        if (activePrompt != null) {
            activePrompt.setTheme(theme);
        }
        if (themeSelector != null) {
            themeSelector.setTheme(theme);
        }

        backButton.setTheme(theme);

        applyViewColors(theme);
        applyWindowColors(theme);
    }

    /**
     * The root view uses theme color 17, and its parent, when there is one, uses color 16, the
     * same color given to the system bars.
     */
    private void applyViewColors(@NonNull Theme theme) {
        rootView.setBackgroundColor(theme.getColor(17));
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((View) parent).setBackgroundColor(theme.getColor(16));
        }
    }

    private void applyWindowColors(@NonNull Theme theme) {
        getWindow().setStatusBarColor(theme.getColor(16));
        getWindow().setNavigationBarColor(theme.getColor(16));

        // The status bar style must be set first: the navigation bar step ORs its flag into the
        // current visibility, so the light status bar flag survives. On a dark color both steps
        // reset the visibility to 0.
        applyStatusBarStyle(theme);
        applyNavigationBarStyle(theme);
    }

    /**
     * On API levels below O a light color leaves the visibility flags as they are, while a dark
     * color still clears them.
     */
    private void applyStatusBarStyle(@NonNull Theme theme) {
        if (isLightColor(theme.getColor(16))) {
            View decor = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    private void applyNavigationBarStyle(@NonNull Theme theme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLightColor(theme.getColor(16))) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                                | getWindow().getDecorView().getSystemUiVisibility()
                );
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Only the color is set; the label and icon are null, so the task's own label and icon are
     * used.
     */
    private void applyTaskDescription(@NonNull Theme theme) {
        setTaskDescription(
                new ActivityManager.TaskDescription(
                        null,
                        null,
                        theme.getColor(16)
                )
        );
    }

    /**
     * The selector is collapsed and the back button is faded in or out at once, while the old
     * screen fades out.
     */
    private void transitionScreen(@NonNull FrameScreen old, @NonNull FrameScreen next) {
        if (themeSelector != null) {
            themeSelector.collapse();
        }
        if (next.isFullscreen()) {
            hideBackButton();
        } else {
            showBackButton();
        }
        UiSkeleton.fadeOutWithDefaults(
                old,
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // currentScreen points at the new screen only from here, after the old
                        // screen's fade-out ends, and the new screen fades in only then.
                        currentScreen = next;
                        UiSkeleton.fadeInWithDefaults(
                                next,
                                null,
                                0,
                                2,
                                null
                        );
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                },
                0,
                2,
                null
        );
    }

    /**
     * Results with other request codes are ignored after the superclass has handled them. A result
     * that is null is also ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            d.c.b.e.e.l.i.e_2 result = d.c.b.e.e.l.a_2.f.b(data);
            if (result != null) {
                if (result.b()) {
                    result.a();
                } else {
                    String statusMessage = result.getStatus().getStatusMessage();
                    // A missing or empty status message falls back to the signin_other_error
                    // string, so the prompt never shows blank text.
                    String message = statusMessage == null || statusMessage.isEmpty()
                            ? getString(R.string.signin_other_error)
                            : statusMessage;
                    showSimplePrompt(new SimplePromptArgs(
                            message,
                            getString(R.string.prompt_okay),
                            getString(R.string.prompt_cancel),
                            null
                    ));
                }
            }
        }
    }

    /**
     * A visible prompt is closed first, and only when there is none does the press reach the
     * screen. A fullscreen screen logs the close and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        FrameScreen current = currentScreen;

        UiSkeleton prompt = activePrompt;
        if (prompt != null && !prompt.isGone()) {
            UiSkeleton.fadeOutWithDefaults(activePrompt, null, 0, 3, null);
        } else if (current != null) {
            if (current.isFullscreen()) {

                logAppClosed();

                finish();
            } else {
                // The screen's onCreate, its way back, is skipped while it is fading out, so
                // repeated presses during a transition don't stack up.
                if (!current.isFadingOut()) {
                    current.onCreate();
                }
            }
        }
    }

    /**
     * Order matters. backoffScheduler and productQuery must exist before queryBillingProducts,
     * because its callbacks use them. setContentView must come before any findViewById. backButton
     * and rootView must be found before loadSavedTheme. initViews must run before
     * showInitialScreen builds a screen context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSoundManager();
        backoffScheduler = new SafeHandler();
        preferenceStore = new PaperStorage(this);
        // purchaseListener is a field initializer, so it is already assigned here even though it
        // is declared at the end of the class.
        billingClient = d.a.a.c.d_2.h(this)
                .c(purchaseListener)
                .b()
                .a();

        analytics = FirebaseAnalytics.getInstance(this);

        adManager = AdManager.getInstance(this);

        signInClient = d.c.b.e.e.l.i.a_2.c(

                this,
                new GoogleSignInOptions
                        .a_2(GoogleSignInOptions.g)
                        .b()

        );

        productQuery = createSubscriptionQuery();
        queryBillingProducts();

        setContentView(R.layout.activity_native);

        rootView = findViewById(R.id.activity_native);

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> onBackClicked(view));
        // The selector is set up before the theme loads, so applyTheme also styles it.
        initThemeSelector();
        loadSavedTheme();

        // activityContainer and promptView are found only here, after the theme is applied;
        // applyTheme does not use them.
        initViews();

        startGenerationService();

        showInitialScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.c();
        }

        if (SoundManager.getInstance(this) != null) {
            SoundManager.getInstance(this).release();
        }

        adManager = null;
    }

    /**
     * Logs the pause and saves the last-closed timestamp before the superclass call.
     */
    @Override
    public void onPause() {
        logAppPaused();
        AppUtils.saveLastClosedTimestamp(this);

        FrameScreen currentScreen = this.currentScreen;

        if (currentScreen != null
                && currentScreen.isFading()
        ) {
            currentScreen.onStart();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // updatePurchaseState runs 1000 ms after resuming. If product details have not loaded by
        // then, it writes nothing for this resume.
        new Handler().postDelayed(
                () -> updatePurchaseState(),
                1000
        );
        // Sign-in is checked again on every resume, so the clients and the button label follow any
        // change made while the app was in the background.
        refreshSignIn();
    }

    /**
     * The open event is logged on every start, including a return from the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        logAppOpened();

        FrameScreen screen = currentScreen;

        if (screen != null
                && screen.isFading()
        ) {
            currentScreen.onStop();
        }
    }

    @NonNull
    private FrameScreen createLeaderboardScreen() {
        ActivityArgs context = createScreenContext();

        return new LeaderboardActivity(
                context,
                theme
        );
    }

    /**
     * The board goes to the screen through SudokuScreenArgs, with this activity as its listener.
     */
    @NonNull
    private FrameScreen createSudokuPlayScreen(SudokuBoard board) {
        ActivityArgs context = createScreenContext();
        SudokuScreenArgs args = new SudokuScreenArgs(
                board,
                this
        );
        return new SudokuGameScreen(
                context,
                args,
                theme
        );
    }


    /**
     * Receives purchase updates from the billing client built in onCreate and passes them on to
     * handlePurchasesUpdated.
     */
    @NonNull
    private d.a.a.c.n purchaseListener =
            (result, purchases) -> handlePurchasesUpdated(result, purchases);

    @NonNull
    private d.a.a.c.c_2 billingResponseListener =
            new d.a.a.c.c_2() {
                @Override
                public void c(@NonNull BillingResult result) {
                    // Result code 0 sets the stored flag to true; any other code leaves it
                    // unchanged, so a flag already written true by handlePurchase stays true.
                    if (result.b() == 0) {
                        PaperStorage store = preferenceStore;
                        if (store != null) {
                            store
                                    .write(
                                            "purchases",
                                            true
                                    );
                        }
                    }
                }
            };
}

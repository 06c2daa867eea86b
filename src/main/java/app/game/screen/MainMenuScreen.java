/*
 * Runs the game's main menu, where the player picks a difficulty, starts or resumes a game, opens
 * leaderboards, settings and links, and may see a text ad. onViewReady looks up every view, wires
 * the listeners and applies the theme. onFadeInStart then lines the resume button up with the
 * saved game for the current difficulty and, if remote config exists, shows a text ad once its
 * task completes. hasSavedGame is shared by initResumeVisibility, updateResumeButton and
 * onStartGameClick, so it always reflects the last repository check. New games come from
 * SudokuDatabase after the saved game is deleted, resumed games come from the repository, and a
 * hidden long-press path starts a generated puzzle.
 */
package app.game.screen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.adview.TextAdView;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.dimplay.DimPleView;
import com.drarenex.sudokupro.view.logo.LogoView2;
import com.drarenex.sudokupro.view.swipeselector.SwipeSelectorView;

import app.AppUtils;
import app.Screen;
import app.sudoku.PaperStorage;
import data.ads.AdListener;
import data.ads.TextAdTracker;
import app.sudoku.selector.SelectorPrefs;
import app.db.unfinished.UnfinishedSudoku;
import app.db.unfinished.UnfinishedSudokuRepository;
import app.prompt.SimplePromptArgs;
import app.sound.SoundManager;
import app.sudoku2.SudokuDatabase;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;
import app.sudoku.theme.Theme;
import app.view.ViewUtils;
import app.Refreshable;

import java.util.ArrayList;
import java.util.List;

public class MainMenuScreen extends FrameScreen{
    private String tag = MainMenuScreen.class.getSimpleName();
    private final int layoutId;
    private final boolean fullScreen;

    private LogoView2 logoView;
    private ButtonView resumeGameButton;
    private ButtonView startGameButton;
    /**
     * True when the last repository check found an unfinished game for the current difficulty;
     * updateResumeButton compares against it to decide whether to animate, and onStartGameClick
     * uses it to decide whether to warn first.
     */
    private boolean hasSavedGame;
    private SwipeSelectorView difficultySelector;
    private ButtonView settingsButton;
    private ButtonView leaderboardsButton;
    /**
     * Last selector index the listener saw; each new index is compared with it to pick the slide
     * sound and the logo's rotation direction.
     */
    private int selectedDifficulty;
    private TextAdView textAdView;
    private PaperStorage settingsStore;
    private ButtonView loginButton;
    /**
     * Reassigned by checkGameServices each time the screen fades in; when it is null no text ad is
     * prepared.
     */
    private d.c.d.i0.l remoteConfig;
    private ButtonView leaderboardButton;
    private ButtonView infoButton;
    private ButtonView chatButton;
    private DimPleView dimPleView;

    public MainMenuScreen(ActivityArgs activityArgs, Theme theme) {
        super(activityArgs, theme);
        this.layoutId = R.layout.main_menu;
        this.fullScreen = true;
    }

    /**
     * Views go to addThemeables in this order, which gives each the screen's theme, and all of
     * them are looked up in onViewReady before this call.
     */
    private final void showMenuViews() {
        addThemeables(
                logoView,
                resumeGameButton,
                startGameButton,
                difficultySelector,
                settingsButton,
                leaderboardButton,
                infoButton,
                textAdView,
                leaderboardsButton,
                loginButton,
                dimPleView,
                chatButton
        );
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean isFullscreen() {
        return fullScreen;
    }

    /**
     * Keeps the id from the last showLeaderboard call, so an index outside 0–4 reuses whatever id
     * was set before.
     */
    private String leaderboardId;
    /**
     * Passed to startActivityForResult when the leaderboard intent opens, so the result can be
     * told apart from other requests.
     */
    private static final int LEADERBOARD_REQUEST_CODE = 9004;

    /**
     * Slides the login button back to translationY 0 over one second, undoing animateLoginOut;
     * clearAnimation first stops any earlier view animation on the button.
     */
    private void animateLoginIn() {
        loginButton.clearAnimation();
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(loginButton, "translationY", 0f);
        animation1.setDuration(1000);
        animation1.start();
    }

    private void animateLoginOut() {
        loginButton.clearAnimation();
        // Target is negative, so the button moves up by its own height plus a 20 dp margin; for
        // example, if 20 dp comes to 60 px, a 120 px tall button ends at -180 px.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(loginButton, "translationY", -(loginButton.getHeight()
                + ViewUtils.dpToPx(20, getActivity())));
        animation1.setDuration(1000);
        animation1.start();
    }

    /**
     * Starts the button a third of its height above its place and fully transparent, makes it
     * visible, then fades it in while easing down to 0; for a 90 px button it starts at -30 px.
     */
    private void animateResumeIn() {
        resumeGameButton.clearAnimation();
        resumeGameButton.setTranslationY(-resumeGameButton.getHeight() / 3f);
        resumeGameButton.setAlpha(0f);
        resumeGameButton.setVisibility(View.VISIBLE);
        resumeGameButton.animate()
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1f)
                .translationY(0f)
                .start();
    }

    /**
     * Fades out without moving; only the end action hides the button and slides the login button
     * away, so the login button moves after the resume button has faded.
     */
    private void animateResumeOut() {
        resumeGameButton.clearAnimation();
        resumeGameButton.setTranslationY(0);
        resumeGameButton.setAlpha(1f);
        resumeGameButton.animate()
                .setInterpolator(new LinearInterpolator())
                .alpha(0f)
                .withEndAction(() -> onResumeAnimationEnd())
                .start();
    }

    /**
     * Counts logo taps only while easterEggArmed is set, and drops back to 0 on every tenth tap.
     */
    private int secretTapCount;
    /**
     * Only incremented, never reset here, so only the third long press on this screen instance
     * matches the check in onLongPressLogo.
     */
    private int longPressCount;
    /**
     * Set by the first long press and not cleared anywhere in this class.
     */
    private boolean easterEggArmed;

    /**
     * Navigates to the leaderboard screen first, then asks for an interstitial whose callback only
     * defers to the base class.
     */
    private void onLeaderboardClick(View view) {
        SoundManager.getInstance(getActivity()).play("button", false);
        navigate(Screen.LEADERBOARD);
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void c() {
                super.c();
            }
        });
    }

    /**
     * Plays its sound, closes any open prompt and asks for an interstitial; it does not navigate.
     */
    private void onInfoClick(View view) {
        SoundManager.getInstance(getActivity()).play("pop2", false);
        hidePrompt();
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void c() {
                super.c();
            }
        });
    }

    private void onChatClick(View view) {
        SoundManager.getInstance(getActivity()).play("button", false);
        // The ACTION_VIEW intent opens the URI held in the discord string resource in whatever app
        // handles it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getActivity().getString(R.string.discord)));
        getActivity().startActivity(i);
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void c() {
                super.c();
            }
        });
    }

    /**
     * Reads the saved game for the stored difficulty again and brings the buttons in line: a game
     * that has just appeared fades the resume button in, and one that is gone fades it out. The
     * login button follows, sliding in whenever a game exists and sliding out at the end of each
     * resume fade-out.
     */
    private final void updateResumeButton() {
        Difficulty currentDifficulty = AppUtils.getDifficulty(getActivity());
        UnfinishedSudoku unfinishedSudoku = UnfinishedSudokuRepository.findByDifficulty(
                getActivity(),
                currentDifficulty);
        if (unfinishedSudoku == null) {// NO game
            if (hasSavedGame) {
                hasSavedGame = false;
                animateResumeOut();
            } else {
                animateResumeOut();
            }
        } else {// HAVE game
            if (!hasSavedGame) {
                hasSavedGame = true;
                animateResumeIn();
                animateLoginIn();
            } else {
                // Already marked as saved, so the button is only made visible again, with no entry
                // animation.
                resumeGameButton.setVisibility(View.VISIBLE);
                animateLoginIn();
            }
        }
    }

    private void onResumeAnimationEnd() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the views around
        // it do not shift.
        resumeGameButton.setVisibility(View.INVISIBLE);
        animateLoginOut();
    }

    @Override
    public void onFadeInEnd() {
        super.onFadeInEnd();
    }

    /**
     * Refreshes the resume state before the fade-in finishes and re-runs the text ad check each
     * time the screen appears.
     */
    @Override
    public void onFadeInStart() {
        super.onFadeInStart();
        updateResumeButton();
        checkGameServices();
    }

    private void checkGameServices() {
        remoteConfig = getRemoteConfig();
        if (remoteConfig != null) {
            // The completion listener runs whether the task succeeds or fails, so
            // showTextAdIfAllowed is reached either way. It is tied to the activity and is dropped
            // if the activity stops first.
            remoteConfig.f().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    showTextAdIfAllowed();
                }
            });
        }
    }

    /**
     * With a saved game the player must confirm first, because starting deletes it for this
     * difficulty. Only the prompt's confirm listener begins the game; without a saved game it
     * starts at once.
     */
    private void onStartGameClick() {
        if (hasSavedGame) {
            SoundManager.getInstance(getActivity()).play("pop1", false);
            String loseWarning = getString(R.string.prompt_message_progress_lost);
            String newGame = getString(R.string.prompt_button_start_new_game);
            String cancel = getString(R.string.prompt_cancel);
            showSimplePrompt(new SimplePromptArgs(loseWarning, newGame, cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.getInstance(getActivity()).play("button", false);
                    beginGame();
                }
            }));
        } else {
            SoundManager.getInstance(getActivity()).play("button", false);
            beginGame();
        }
    }

    /**
     * All view fields are null until these lookups, so listeners, initResumeVisibility and
     * showMenuViews must come after them; settingsStore is also created here for
     * showTextAdIfAllowed.
     */
    @Override
    public void onViewReady() {
        settingsStore = new PaperStorage(getActivity());
        logoView = (LogoView2)findViewById(R.id.logo_view);
        resumeGameButton = (ButtonView) findViewById(R.id.main_resume_game_button);
        startGameButton = (ButtonView) findViewById(R.id.main_start_game_button);
        difficultySelector = (SwipeSelectorView) findViewById(R.id.difficulty_selector);
        settingsButton = (ButtonView) findViewById(R.id.settings_button);
        leaderboardsButton = (ButtonView) findViewById(R.id.btn_leaderboards);
        leaderboardButton = (ButtonView) findViewById(R.id.leaderboard_button);
        infoButton = (ButtonView) findViewById(R.id.info_button);
        chatButton = (ButtonView) findViewById(R.id.chat_button);
        textAdView = (TextAdView) findViewById(R.id.ad_view);
        loginButton = (ButtonView) findViewById(R.id.btn_login);
        dimPleView = (DimPleView) findViewById(R.id.dimple);
        dimPleView.setup();

        // The label is chosen once here from whether a_2.e returns non-null, and the click
        // listener below branches on this label text rather than checking again.
        if (d.c.b.e.e.l.i.a_2.e(getActivity()) != null) {
            loginButton.setText(getString(R.string.button_game_logout));
        } else {
            loginButton.setText(getString(R.string.button_game_login));
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(getActivity()).play("button", false);
                // The branch compares localized text, so it stays correct only while the label is
                // set from these two string resources.
                if (loginButton.getText().equals(getString(R.string.button_game_login))) {
                    onButtonClick(loginButton);
                } else {
                    onButtonReset(loginButton);
                }
            }
        });
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecretTap();
            }
        });
        // The result of onLongPressLogo is ignored and false is returned, so the long click is
        // reported as not consumed and the view may still deliver a click on release, which
        // onSecretTap counts once the logo is armed.
        logoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onLongPressLogo();
                return false;
            }
        });
        resumeGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeGame();
            }
        });

        // Sets the starting visibility without animation and the first hasSavedGame value that
        // updateResumeButton later compares against.
        initResumeVisibility();

        startGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStartGameClick();
            }
        });
        setupDifficultySelector();
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts before the interstitial is requested, the same order used by
                // the other menu buttons.
                openSettingsScreen();
                showInterstitial(new d.c.b.e.b.k() {
                    @Override
                    public void c() {
                        super.c();
                    }
                });
            }
        });
        leaderboardsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundManager.getInstance(getActivity()).play("button", false);
                // Checked again at click time, unlike the login label, which is fixed when the
                // view is set up.
                if (d.c.b.e.e.l.i.a_2.e(getActivity()) != null) {
                    // The selector index becomes the leaderboard through showLeaderboard's 0–4
                    // switch.
                    int selection = difficultySelector.getSelection();
                    showLeaderboard(selection);
                } else {
                    String loseWarning = getString(R.string.requires_login);
                    String newGame = getString(R.string.log_in);
                    String cancel = getString(R.string.prompt_cancel);
                    showSimplePrompt(new SimplePromptArgs(loseWarning, newGame, cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming takes the login button's sign-in path directly.
                            onButtonClick(loginButton);
                        }
                    }));
                }
                showInterstitial(new d.c.b.e.b.k() {
                    @Override
                    public void c() {
                        super.c();
                    }
                });
            }
        });
        // The three lightweight buttons use method references to the handlers above.
        leaderboardButton.setOnClickListener(this::onLeaderboardClick);
        infoButton.setOnClickListener(this::onInfoClick);
        chatButton.setOnClickListener(this::onChatClick);

        // Must come after every lookup, because each listed field is handed to addThemeables.
        showMenuViews();
    }

    // Counts logo taps once a long press has armed the hidden puzzle-count toast
    private void onSecretTap() {
        if (!easterEggArmed) return;
        secretTapCount++;
        // For example, once armed, taps 1 to 9 only count; the tenth shows the toast and resets to
        // 0, so taps 20 and 30 show it again.
        if (secretTapCount == 10) {
            secretTapCount = 0;
            showSecretToast();
        }
    }

    // The third long press on the logo starts the special puzzle
    private boolean onLongPressLogo() {
        easterEggArmed = true;
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Every long press gives a 100 ms pulse, including those that do not start the puzzle.
        v.vibrate(100);
        longPressCount += 1;
        // Matches only at exactly 3, and the count is never reset, so later presses do not start
        // it again.
        if (longPressCount == 3) awardOnlyOneAchievement();

        return true;
    }

    /**
     * Looks up the saved game again at click time instead of trusting hasSavedGame; if none is
     * found, the click only plays the sound and requests the interstitial.
     */
    private void resumeGame() {
        showInterstitial(new d.c.b.e.b.k() {
        });
        SoundManager.getInstance(getActivity()).play("button", false);
        Difficulty diff = AppUtils.getDifficulty(getActivity());
        UnfinishedSudoku unfinished = UnfinishedSudokuRepository.findByDifficulty(getActivity(), diff);
        if (unfinished != null) {
            SudokuBoard sudoku = unfinished.getPlayableSudoku();
            logGameResumed(sudoku.getDifficulty());
            startGame(sudoku);
        }
    }

    /**
     * Unlike updateResumeButton, it sets visibility directly with no animation and leaves the
     * login button alone.
     */
    private final void initResumeVisibility() {
        Difficulty currentDifficulty = AppUtils.getDifficulty(getActivity());
        UnfinishedSudoku unfinishedSudoku = UnfinishedSudokuRepository.findByDifficulty(
                getActivity(),
                currentDifficulty);
        if (unfinishedSudoku == null) {
            hasSavedGame = false;
            resumeGameButton.setVisibility(View.INVISIBLE);
        } else {
            hasSavedGame = true;
            resumeGameButton.setVisibility(View.VISIBLE);
        }
    }

    private void openSettingsScreen() {
        SoundManager.getInstance(getActivity()).play("button", false);
        navigate(Screen.SETTINGS);
    }

    /**
     * The stored index is applied last, after the listener and labels are set. selectedDifficulty
     * is read from the view before that, so it holds the view's starting index, not the stored
     * one.
     */
    private void setupDifficultySelector() {
        int selection = SelectorPrefs.getSelector(R.string.selector_difficulty, getActivity());
        selectedDifficulty = difficultySelector.getSelection();
        difficultySelector.setOnSelectionChangedListener(new SwipeSelectorView.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int index) {
                // Going from index 1 to 3 plays slide1 and rotates the logo by 90 degrees; going
                // from 3 to 1 plays slide2 and rotates by -90; the same index plays nothing but is
                // still saved.
                if (index > selectedDifficulty) {
                    SoundManager.getInstance(getActivity()).play("slide1", false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logoView.animateRotation(90f, 500L);
                        }
                    });
                } else if (index < selectedDifficulty) {
                    SoundManager.getInstance(getActivity()).play("slide2", false);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logoView.animateRotation(-90f, 500L);
                        }
                    });
                }
                // Updated before onDifficultyChanged so the next change is compared against this
                // index.
                selectedDifficulty = index;
                onDifficultyChanged(index);
            }
        });
        String[] labels = getResources().getStringArray(R.array.difficulty_selector_labels);
        difficultySelector.setLabels(labels);
        difficultySelector.setSelection(selection);
    }

    private void onDifficultyChanged(final int selection) {
        // The index is saved before updateResumeButton is posted, so that refresh runs after the
        // new choice is stored.
        SelectorPrefs.setSelector(R.string.selector_difficulty, selection, getActivity());
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void c() {
                super.c();
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateResumeButton();
            }
        });
    }

    /**
     * Both the close handler and the ad click handler call this, so an ad click is also logged
     * under the closed event, with the ad's key and shown count.
     */
    public void logTextAdClosed(TextAdTracker ad) {
        Bundle bundle = new Bundle();
        String idName = getActivity().getString(R.string.analytic_param_text_ad_id);
        String showCountName = getActivity().getString(R.string.analytic_param_text_ad_show_count);
        bundle.putString(idName, ad.getKey());
        bundle.putInt(showCountName, ad.getShownCount());
        String logName = getActivity().getString(R.string.analytic_log_text_ad_closed);
        logEvent(logName, bundle);
    }

    /**
     * The most recent ad built by showTextAdIfAllowed; showTextAdAgain, dismissTextAdLater and the
     * store error toast all read this field.
     */
    private TextAdTracker textAd;

    /**
     * Reached only from the callback in checkGameServices, which is registered only when
     * remoteConfig is non-null.
     */
    private void showTextAdIfAllowed() {
        if (InstantApps.isInstantApp(getActivity())) return;
        if (!remoteConfig.h("AdTextView_enable")) return;
        // A missing purchases entry also stops here, so the ad continues only when the stored
        // value is exactly false.
        if (settingsStore.read("purchases") == null) return;
        Boolean purchases = (Boolean)settingsStore.read("purchases");
        if (purchases != null && purchases) return;
        // The ad id, description and later the store link are read from remoteConfig by string
        // key.
        String id = remoteConfig.o("AdTextView_id");
        String name = remoteConfig.o("AdTextView_description");
        TextAdTracker ad = new TextAdTracker(new AdListener() {
            @Override
            public void onAdShown(int shownCount) {
            }

            @Override
            public void onAdInteracted() {
                // Launch Google Play Store app
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String storeName = remoteConfig.o("Store_link");
                // The store link is placed into the resource format string, and setPackage limits
                // the intent to the package AppUtils returns.
                intent.setData(Uri.parse(String.format(getActivity().getString(R.string.google_play_uri_pattern), storeName)));
                intent.setPackage(AppUtils.getGooglePlayPackage(getActivity()));
                try {
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    String notAvailable = getActivity().getString(R.string.activity_not_available);
                    textAd.showToast(getActivity(), notAvailable);
                }
            }
        }, id, name, getActivity());
        // Binding comes before the shown-count check because both branches below read the textAd
        // field that bindTextAd sets.
        bindTextAd(ad);

        // An ad shown before appears at once with no animation; an ad with count 0 slides in after
        // 500 ms. Both paths add one to the count.
        if (ad.getShownCount() > 0) {
            showTextAdAgain();
        } else {
            dismissTextAdLater();
        }
    }

    private void bindTextAd(final TextAdTracker ad) {
        this.textAd = ad;
        textAdView.setText(ad.getName());
        // Closing logs the event, marks the ad as interacted and fades it out right away.
        textAdView.setOnCloseClicked(new Refreshable() {
            @Override
            public void refresh() {
                logTextAdClosed(ad);
                ad.setInteracted(true);
                hideTextAd();
            }
        });
        textAdView.setOnAdClicked(new Refreshable() {
            @Override
            public void refresh() {
                logTextAdClosed(ad);
                ad.setInteracted(true);
                // Calls the listener through the tracker's listener field, so the store launch in
                // onAdInteracted runs before the delayed hide.
                ad.listener.onAdInteracted();
                // The hide is posted one second later on a Handler bound to the current thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideTextAd();
                    }
                }, 1000L);
            }
        });
    }

    private final void hideTextAd() {
        // Visibility and alpha are reset first so the fade always starts from fully shown; the
        // view moves down 15 dp and becomes GONE, so it no longer takes layout space.
        textAdView.setVisibility(View.VISIBLE);
        textAdView.setAlpha(1f);
        textAdView.animate()
                .alpha(0f)
                .translationY(AppUtils.dpToPixels(15F, getActivity()))
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        textAdView.setVisibility(View.GONE);
                    }
                })
                .start();
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void c() {
                super.c();
            }
        });
    }

    /**
     * Maps selector indices 0–4, from beginner to extreme, onto leaderboard id string resources;
     * for example, index 2 uses leaderboards_medium.
     */
    private void showLeaderboard(int difficulty) {
        switch (difficulty) {
            case 0:
                leaderboardId = getString(R.string.leaderboards_beginner);
                break;
            case 1:
                leaderboardId = getString(R.string.leaderboards_easy);
                break;
            case 2:
                leaderboardId = getString(R.string.leaderboards_medium);
                break;
            case 3:
                leaderboardId = getString(R.string.leaderboards_hard);
                break;
            case 4:
                leaderboardId = getString(R.string.leaderboards_extreme);
                break;
        }
        // Only a success listener is attached, so nothing opens when the intent request fails.
        d.c.b.e.j.i_2
                .r(getActivity(),
                        d.c.b.e.e.l.i.a_2.e(getActivity()))
                .getLeaderboardIntent(leaderboardId)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        getActivity().startActivityForResult(intent, LEADERBOARD_REQUEST_CODE);
                    }
                });
    }

    private void showTextAdAgain() {
        // Skipped when no ad has been bound. It resets alpha and translation because an earlier
        // hideTextAd leaves them at 0 and 15 dp.
        if (textAd != null) {
            textAd.incrementShownCount();
            textAdView.setVisibility(View.VISIBLE);
            textAdView.setAlpha(1f);
            textAdView.setTranslationY(0);
        }
    }

    /**
     * The reverse of hideTextAd: the view starts transparent and 15 dp lower, then fades and eases
     * up into place.
     */
    private void animateTextAdIn() {
        textAdView.setVisibility(View.VISIBLE);
        textAdView.setAlpha(0f);
        textAdView.setTranslationY(AppUtils.dpToPixels(15F, getActivity()));
        textAdView.animate()
                .alpha(1f)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private final void logAdShown() {
        Bundle bundle = new Bundle();
        String whenParamName = getString(R.string.analytic_param_when);
        String whenValue = getString(R.string.analytic_before_game);
        bundle.putString(whenParamName, whenValue);
        logEvent(getString(R.string.analytic_log_ad_shown), bundle);
    }

    private void dismissTextAdLater() {
        // Copies the field into a local so the delayed runnable acts on the ad that was current
        // when it was scheduled; after 500 ms it counts a showing and slides the ad in.
        final TextAdTracker ad = textAd;
        if (ad != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ad.incrementShownCount();
                    animateTextAdIn();
                }
            }, 500L);
        }
    }


    /**
     * The saved game is looked up before it is deleted so the analytics event can report whether
     * it was lost. It is deleted only when the database has a puzzle ready; otherwise only the
     * toast appears.
     */
    private void startNewGame() {
        showInterstitial(new d.c.b.e.b.k() {
            @Override
            public void a() {
                super.a();
            }

            @Override
            public void b(d.c.b.e.b.a_2 adError) {
                super.b(adError);
            }

            @Override
            public void d() {
                super.d();
            }
        });
        Difficulty currentDifficulty = AppUtils.getDifficulty(getActivity());
        String startMessage = "startGame: " + currentDifficulty.ordinal();
        UnfinishedSudoku unfinished = UnfinishedSudokuRepository.findByDifficulty(
                getActivity(),
                currentDifficulty);
        boolean hadSavedGame = unfinished != null;
        // The puzzle is loaded before anything is deleted, so when the database has none ready the
        // saved game survives.
        SudokuBoard sudoku = SudokuDatabase.load(currentDifficulty, getActivity());
        if (sudoku != null) {
            UnfinishedSudokuRepository.deleteByDifficulty(getActivity(), currentDifficulty);// clear unfinished new sudoku
            startGameWithSave(sudoku, hadSavedGame);
        } else {
            logSudokuNotReady(currentDifficulty);
            Toast.makeText(getActivity(), "Sudoku not ready yet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the start first; hadSavedGame becomes the old-sudoku-lost flag in the event.
     */
    private final void startGameWithSave(SudokuBoard sudoku, boolean hadSavedGame) {
        logNewGameStarted(sudoku.getDifficulty(), hadSavedGame);
        startGame(sudoku);
    }

    /**
     * Starts a newly generated Difficulty.NONE puzzle rather than a stored one, with no repository
     * delete and no lost-game flag. The achievement is unlocked only when a_2.e returns non-null.
     */
    private void awardOnlyOneAchievement() {
        SudokuBoard onlyOneSudoku = PuzzleGenerator.generatePlayable(Difficulty.NONE);
        startGameWithSave(onlyOneSudoku, false);
        if (d.c.b.e.e.l.i.a_2.e(getActivity()) != null) {
            d.c.b.e.j.i_2
                    .a(getActivity(), d.c.b.e.e.l.i.a_2.e(getActivity()))
                    .unlock(getString(R.string.achievement_only_one));
        }
    }

    /**
     * Every start path from the menu, both direct and confirmed, goes through here.
     */
    private void beginGame() {
        startNewGame();
    }

    private void showSecretToast() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built and shown on the UI thread through runOnUiThread.
                Toast.makeText(getActivity(), buildDifficultyList(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Joins the stored puzzle counts in fixed order from VERY_EASY to VERY_HARD, each followed by
     * a space; counts of 12, 0, 5, 3 and 1 give "12 0 5 3 1 ".
     */
    private final String buildDifficultyList() {
        String list = "";
        List<Difficulty> difficulties = new ArrayList<>();
        difficulties.add(Difficulty.VERY_EASY);
        difficulties.add(Difficulty.EASY);
        difficulties.add(Difficulty.MEDIUM);
        difficulties.add(Difficulty.HARD);
        difficulties.add(Difficulty.VERY_HARD);
        for (Difficulty difficulty : difficulties) {
            int size = SudokuDatabase.countByDifficulty(difficulty, getActivity());
            list += (size + " ");
        }
        return list;
    }

    /**
     * from_main_menu is always true here, because every new game this screen starts goes through
     * this method.
     */
    private final void logNewGameStarted(Difficulty difficulty, boolean oldSudokuWillBeLost) {
        Bundle bundle = new Bundle();
        String difficultyParamName = getString(R.string.analytic_param_difficulty);
        String oldSudokuLostParamName = getString(R.string.analytic_param_old_sudoku_lost);
        String fromMainMenuParamName = getString(R.string.analytic_param_from_main_menu);
        String logName = getString(R.string.analytic_log_new_game_started);
        bundle.putString(difficultyParamName, difficulty.toString());
        bundle.putBoolean(oldSudokuLostParamName, oldSudokuWillBeLost);
        bundle.putBoolean(fromMainMenuParamName, true);
        logEvent(logName, bundle);
    }

    /**
     * Records which difficulty a saved game was resumed at, using the board's own difficulty.
     */
    private final void logGameResumed(Difficulty difficulty) {
        Bundle bundle = new Bundle();
        String difficultyParamName = getString(R.string.analytic_param_difficulty);
        String logName = getString(R.string.analytic_log_game_resumed);
        bundle.putString(difficultyParamName, difficulty.toString());
        logEvent(logName, bundle);
    }

    /**
     * Logged when startNewGame finds no puzzle ready, alongside the toast.
     */
    private final void logSudokuNotReady(Difficulty difficulty) {
        Bundle bundle = new Bundle();
        String difficultyParamName = getString(R.string.analytic_param_difficulty);
        String logName = getString(R.string.analytic_log_sudoku_not_ready);
        bundle.putString(difficultyParamName, difficulty.toString());
        logEvent(logName, bundle);
    }
}

/*
 * Plays an intro on launch, then moves on to the main menu. onViewReady binds the logo, name,
 * description and dimple views and registers them for theming. It also fades both texts in and
 * turns the logo a full circle, each over 3000 ms. onStart starts the dimple animation, and
 * onFadeInEnd plays the "splash" sound and arms a timer that navigates to the main menu after
 * SPLASH_DELAY_MS. Those later callbacks use dimPleView and splashTimer, so onViewReady must run
 * first.
 */
package app.game.screen;

import android.view.View;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.dimplay.DimPleView;
import com.drarenex.sudokupro.view.logo.LogoView2;
import com.drarenex.sudokupro.view.text.TextView;

import app.Screen;
import app.sound.SafeHandler;
import app.sound.SoundManager;
import app.sound.WeakRunnable;
import app.sudoku.theme.Theme;

public class SplashScreen extends FrameScreen {

   public static final int SPLASH_DELAY_MS = 3000;

   private static final String TAG = "SplashScreen";

   private LogoView2 logoView;
   private TextView projectNameText;
   private TextView descriptionText;
   private DimPleView dimPleView;
   private SafeHandler splashTimer;
   /**
    * The lambda is stored in this field as well as being passed to WeakRunnable, so the screen
    * itself keeps a reference to it for as long as the screen exists.
    */
   private Runnable navigateRunnable = () -> navigateToMainMenu();
   private final WeakRunnable delayedHandler = new WeakRunnable(navigateRunnable);

   public SplashScreen(ActivityArgs activityArgs, Theme theme) {
      super(activityArgs, theme);
   }

   /**
    * Despite its name, this hides nothing; it registers the four views for theming.
    */
   private final void hideViews() {
      this.addThemeables(logoView, projectNameText, descriptionText, dimPleView);
   }

   private void navigateToMainMenu() {
      navigate(Screen.MAIN_MENU);
      return;
   }

   @Override
   public void onViewReady() {

      logoView = (LogoView2) findViewById(R.id.splash_logo_view);
      projectNameText = (TextView) findViewById(R.id.tv_project9);
      descriptionText = (TextView) findViewById(R.id.tv_description);
      dimPleView = (DimPleView) findViewById(R.id.dimple);
      dimPleView.prepare();

      splashTimer = new SafeHandler();

      hideViews();

      // Alpha is set to 0 before the fade so each text starts fully transparent; the 3000 ms
      // durations are written as literals, not taken from SPLASH_DELAY_MS.
      descriptionText.setAlpha(0);
      descriptionText.animate().alpha(1).setDuration(3000);

      projectNameText.setAlpha(0);
      projectNameText.animate().alpha(1).setDuration(3000);

      logoView.animateRotation(360, 3000);
   }

   @Override
   public void onStart() {
      super.onStart();

      dimPleView.startAnimation();
   }

   @Override
   public void onFadeInEnd() {
      super.onFadeInEnd();

      SoundManager.getInstance(getActivity()).play("splash", false);

      // The timer is armed only once the screen's fade-in ends, so the main menu comes
      // SPLASH_DELAY_MS (3000 ms) after that point, not after onViewReady.
      splashTimer.postDelayed(delayedHandler, SPLASH_DELAY_MS);
   }

   @Override
   public void onFadeInStart() {
      super.onFadeInStart();
   }

   @Override
   public boolean isFullscreen() {
      return true;
   }

   @Override
   public int getLayoutId() {
      return R.layout.layout_splash;
   }

}

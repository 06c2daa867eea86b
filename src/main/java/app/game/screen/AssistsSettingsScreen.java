/*
 * Shows three on/off switches for play assists, each mirroring a boolean preference kept by
 * SettingsPrefs. Once the layout is inflated, onViewReady looks up every view and sets each switch
 * from its stored value. It then attaches a listener that plays a click sound and writes the new
 * state back under the same string resource key. The read and the write for a switch must name the
 * same R.string id, or the switch will show one preference and save another. Last, it sizes the
 * bottom spacer, scrolls to the top and registers the labels and switches for theming.
 */
package app.game.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.switchview.SwitchView;
import com.drarenex.sudokupro.view.text.TextView;

import app.Screen;
import app.sound.SoundManager;
import app.sudoku.layout.SettingsPrefs;
import app.sudoku.theme.Theme;

public final class AssistsSettingsScreen extends FrameScreen {

   private boolean animationEnabled;
   /**
    * Fixed to the assists layout in the constructor and handed out unchanged by getLayoutId.
    */
   private final int layoutId;
   private TextView settingsHeading;
   private Space scrollSpace;
   private TextView showSameDigitText;
   private SwitchView showSameDigitSwitch;
   private TextView showRemainingDigitsText;
   private SwitchView showRemainingDigitsSwitch;
   private TextView pencilValueRemovalText;
   private SwitchView pencilValueRemovalSwitch;
   private ScrollView scrollView;

   public AssistsSettingsScreen(ActivityArgs activityArgs, Theme theme) {
      super(activityArgs, theme);
      this.layoutId = R.layout.settings_assists;
   }

   /**
    * The argument is a string resource id naming the preference, not the key text itself;
    * writeSetting takes the same ids.
    */
   private final boolean readSetting(int settingKeyResId) {
      return SettingsPrefs.getBooleanSetting(settingKeyResId, this.getActivity());
   }

   // The bottom spacer takes a quarter of the root view's height.
   private final void resizeScrollSpace() {
      // Read at call time, so a root that has not been laid out yet gives 0 and the spacer
      // collapses; a 1602 px root gives (int) 400.5 = 400 px.
      double rootHeight = (double) this.getRootView().getHeight();
      ViewGroup.LayoutParams params = this.scrollSpace.getLayoutParams();
      params.height = (int) (rootHeight * 0.25D);
      this.scrollSpace.setLayoutParams(params);
   }

   @Override
   public void onCreate() {
      this.navigate(Screen.SETTINGS);
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void onViewReady() {

      // Each cast assumes the id exists in the layout with that view type; a wrong type throws
      // ClassCastException here, and a missing id leaves a null that fails on first use below.
      View view = this.findViewById(R.id.assists_scroll_space);
      Space space = (Space) view;
      scrollSpace = space;

      TextView tv = (TextView) this.findViewById(R.id.assists_settings_heading);
      this.settingsHeading = tv;

      tv = (TextView) this.findViewById(R.id.show_same_digit_text);
      this.showSameDigitText = tv;

      SwitchView sv = (SwitchView) this.findViewById(R.id.show_same_digit_switch);
      this.showSameDigitSwitch = sv;

      tv = (TextView) this.findViewById(R.id.show_remaining_digits_text);
      this.showRemainingDigitsText = tv;

      sv = (SwitchView) this.findViewById(R.id.show_remaining_digits_switch);
      this.showRemainingDigitsSwitch = sv;

      tv = (TextView) this.findViewById(R.id.pencil_value_removal_text);
      this.pencilValueRemovalText = tv;

      sv = (SwitchView) this.findViewById(R.id.pencil_value_removal_switch);
      this.pencilValueRemovalSwitch = sv;

      view = this.findViewById(R.id.settings_assists_scrollview);
      ScrollView scroll = (ScrollView) view;
      this.scrollView = scroll;

      // The stored value is restored before the listener is registered, so this restore reaches no
      // listener and neither plays a sound nor writes anything.
      this.showSameDigitSwitch.setState(this.readSetting(R.string.settings_show_same_digits));
      this.showSameDigitSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            // Each handler plays the click first and then persists the new state under the key it
            // was restored from.
            SoundManager.getInstance(AssistsSettingsScreen.this.getActivity()).playRandomGrid(false);
            AssistsSettingsScreen.this.writeSetting(R.string.settings_show_same_digits, state);
         }
      });
      this.showRemainingDigitsSwitch.setState(this.readSetting(R.string.settings_show_remaining_digits));
      this.showRemainingDigitsSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(AssistsSettingsScreen.this.getActivity()).playRandomGrid(false);
            AssistsSettingsScreen.this.writeSetting(R.string.settings_show_remaining_digits, state);
         }
      });
      this.pencilValueRemovalSwitch.setState(this.readSetting(R.string.settings_automatic_pencil_value_removal));
      this.pencilValueRemovalSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(AssistsSettingsScreen.this.getActivity()).playRandomGrid(false);
            AssistsSettingsScreen.this.writeSetting(R.string.settings_automatic_pencil_value_removal, state);
         }
      });
      // The spacer is sized and the scroll position reset before the views take the theme, so the
      // page always opens at its top.
      this.resizeScrollSpace();
      this.scrollView.setScrollY(0);
      this.showViews();
   }

   @Override
   public boolean isFullscreen() {
      return this.animationEnabled;
   }

   /**
    * Only the heading, labels and switches are registered for theming; the spacer and the scroll
    * view are left out.
    */
   public final void showViews() {
      this.addThemeables(this.settingsHeading, this.showSameDigitText, this.showSameDigitSwitch, this.showRemainingDigitsText, this.showRemainingDigitsSwitch, this.pencilValueRemovalText, this.pencilValueRemovalSwitch);
   }

   /**
    * Called from the switch listeners with the same resource ids that readSetting used to restore
    * each switch.
    */
   public final void writeSetting(int settingKeyResId, boolean value) {
      SettingsPrefs.setBooleanSetting(settingKeyResId, value, this.getActivity());
   }
}

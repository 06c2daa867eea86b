/*
 * Shows an information prompt, inflated from the info_prompt layout, with the app's logo, name,
 * slogan, version, author, a privacy-policy link and two buttons. The constructor takes the
 * purchase listener from PromptArgs. Once the view exists, onViewReady looks up each child, hides
 * the remove-ads button when a stored purchase flag is set and wires both buttons. It then
 * registers the views for theming and fills in the version and privacy texts, the latter through
 * toClickableText.
 */
package app.prompt;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.button.ButtonView;
import com.drarenex.sudokupro.view.logo.LogoView2;
import com.drarenex.sudokupro.view.text.TextView;

import app.MenuListener;
import app.sound.SoundManager;
import app.sudoku.PaperStorage;
import app.sudoku.theme.Theme;
import app.ui.skeleton.UiSkeleton;

public final class InfoPrompt extends BasePrompt {

    private static final String TAG = "InfoPrompt";

    private final int layoutResId;

    /**
     * Taken from PromptArgs at construction; the remove-ads button hands its click to this
     * listener.
     */
    private MenuListener purchaseListener;

    private LogoView2 appLogoView;
    private TextView appNameText;
    private TextView appSloganText;
    private TextView versionText;
    private TextView privacyText;
    private TextView appAuthorText;
    private ButtonView removeAdsButton;
    private ButtonView closeButton;

    public InfoPrompt(PromptArgs promptArgs, Theme theme) {
        super(promptArgs, theme);
        layoutResId = R.layout.info_prompt;
        purchaseListener = promptArgs.getPurchaseListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.info_prompt;
    }

    @Override
    public void onViewReady() {
        appLogoView = (LogoView2) findViewById(R.id.info_prompt_app_logo);
        appNameText = (TextView) findViewById(R.id.info_prompt_app_name);
        appSloganText = (TextView) findViewById(R.id.info_prompt_app_slogan);
        versionText = (TextView) findViewById(R.id.info_prompt_app_version);
        privacyText = (TextView) findViewById(R.id.tv_privacy);
        appAuthorText = (TextView) findViewById(R.id.info_prompt_app_author);
        removeAdsButton = (ButtonView) findViewById(R.id.removeAds);
        closeButton = (ButtonView) findViewById(R.id.info_prompt_button_close);
        // The purchases key is read twice, first for null and then as a Boolean, so a missing key
        // leaves the button visible rather than failing on unboxing.
        PaperStorage paperStorage = new PaperStorage(getActivity());
        // hide the remove-ads button once a purchase has been stored
        if (null != paperStorage.read("purchases") && (Boolean) paperStorage.read("purchases")) {
            removeAdsButton.setVisibility(View.GONE);
        }
        removeAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt starts fading out before the purchase flow is handed to the listener.
                UiSkeleton.fadeOutWithDefaults(InfoPrompt.this, null, 0, 3, null);
                purchaseListener.purchaseRemoveAds();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(getActivity()).playRandomGrid(false);
                UiSkeleton.fadeOutWithDefaults(InfoPrompt.this, null, 0, 3, null);
            }
        });

        // Runs after all the findViewById calls above, since bindViews passes these fields on and
        // would otherwise pass nulls.
        bindViews();
        setUpVersionText();
        setUpPrivacyLink();
    }

    private void setUpPrivacyLink() {
        // Without LinkMovementMethod the TextView does not route touches to a ClickableSpan, so
        // the link would not react.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(toClickableText("<a href='https://privacy.example/project9-sudoku/Privacy-Policy-for-Sudoku.html'>Privacy Policy for Project 9 -Rescue Sudoku</a>"));
    }

    // Turns the links of the HTML text into spans that open the link in a browser.
    public SpannableStringBuilder toClickableText(String answerstring) {
        if (!TextUtils.isEmpty(answerstring)) {
            Spanned spanned = Html.fromHtml(
                answerstring,
                Html.FROM_HTML_OPTION_USE_CSS_COLORS & Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_COMPACT
            );
            // Only a SpannableStringBuilder result is rewritten in place; any other Spanned falls
            // through, and the input string is then returned unparsed, tags included.
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder text = (SpannableStringBuilder) spanned;
                URLSpan[] urls = text.getSpans(0, text.length(), URLSpan.class);
                if (null == urls || urls.length == 0) return text;
                for (URLSpan span : urls) {
                    // Both offsets are read before removeSpan, since a detached span no longer
                    // reports a position.
                    int textStart = text.getSpanStart(span);
                    int textEnd = text.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        final String url = span.getURL();
                        text.removeSpan(span);
                        // The replacement covers the same range; with SPAN_INCLUSIVE_EXCLUSIVE,
                        // text inserted at the start would join the span and text inserted at the
                        // end would not.
                        text.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // ACTION_VIEW with the parsed URI lets the system pick the app
                                // that handles it; the activity is looked up at click time.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                getActivity().startActivity(intent);
                            }
                        }, textStart, textEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                return text;
            }
        }
        return new SpannableStringBuilder(answerstring);
    }

    private void setUpVersionText() {
        String version = "2021.09.06";

        // The app_version_format string must hold a placeholder that String.format fills with the
        // version.
        String version2 = String.format(getString(R.string.app_version_format), version);
        versionText.setText(version2);
    }

    private void bindViews() {
        // Hands all eight looked-up views to the base prompt's addThemeables.
        addThemeables(
            appLogoView, appNameText,
            appSloganText, versionText,
            appAuthorText,
            removeAdsButton,
            closeButton,
            privacyText
        );
    }

}

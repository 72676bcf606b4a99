/*
 * Restyles the card scanner screen, moves its instruction text through hold, scanning and success
 * states, and returns the scanned card details as the activity result. onCreate creates the error
 * reporter and then rearranges the layout. The base class callbacks t and o drive
 * showScanningState and showSuccessState, which share scanState and the spinner id in
 * loadingViewId. All displayed text comes from getLocalizedText, which tries the loaded
 * configuration file before the app's string resources. Failures in each step are caught, sent to
 * the reporter and passed to Cf3.a instead of being thrown.
 */
package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;
import com.ixlera.sdk.Ad3;
import com.ixlera.sdk.Bd3;
import com.ixlera.sdk.Bf1;
import com.ixlera.sdk.Cf3;
import com.ixlera.sdk.Ee1;
import com.ixlera.sdk.Hf3;
import com.ixlera.sdk.Kg0;
import com.ixlera.sdk.M00;
import com.ixlera.sdk.Pe0;
import com.ixlera.sdk.Qd3;
import com.ixlera.sdk.ae3;
import com.ixlera.sdk.af3;
import com.ixlera.sdk.f10;
import com.ixlera.sdk.fg3;
import com.ixlera.sdk.ng3;
import com.ixlera.sdk.pg3;

import java.util.ArrayList;

import pl.jaltavik.eobuwieapp.R;

/**
 * Callers read the outcome through the activity result: RESULT_OK with cardNumber, expiryMonth and
 * expiryYear extras after a scan, or RESULT_PERMISSION_DENIED set by cancelScan.
 */
public class KlarnaCardScanActivity extends ScanActivityImpl {
    // Result code set when the camera permission was denied and the user closed the dialog
    public static final int RESULT_PERMISSION_DENIED = 51000;
    /**
     * Created in onCreate from the session_id extra. Every catch block reaches it through
     * reportError, so it must exist before any view setup runs.
     */
    private Hf3 reporter;
    /**
     * Keys are looked up first in the configuration file and then as string resource names, so a
     * resource must be named exactly like the key for the fallback to find it.
     */
    private final String holdInstructionKey = "paymentView.card.instructions.hold";
    private final String scanningInstructionKey = "paymentView.card.instructions.scanning";
    private final String successInstructionKey = "paymentView.card.instructions.success";
    private final String accessTitleKey = "paymentView.card.access.title";
    private final String accessDescriptionKey = "paymentView.card.access.description";
    private final String accessActionKey = "paymentView.card.access.action";
    /**
     * Moves only forward: HOLD at construction, SCANNING on the first t callback, SUCCESS on o.
     * Each show method checks it, so its layout changes happen at most once.
     */
    private ScanState scanState;
    /**
     * Time in milliseconds that the success text and card icon stay on screen before the result is
     * returned and the activity finishes.
     */
    private final int stateDelayMs = 700;
    /**
     * Stays -1 until showScanningState creates the spinner. findViewById returns null for -1, so a
     * scan that succeeds without a scanning callback skips the spinner cleanup in
     * showSuccessState.
     */
    private int loadingViewId = -1;

    public enum ScanState {
        HOLD,
        SCANNING,
        SUCCESS
    }

    public KlarnaCardScanActivity() {
        super();
        this.scanState = ScanState.HOLD;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // getStringExtra gives null when the intent has no session_id, and that null is passed on
        // to Qd3.
        String sessionId = getIntent().getStringExtra("session_id");
        this.reporter = new Hf3(null, new Qd3(null, sessionId));
        // Runs after the reporter is assigned because its catch block reports through it.
        setupCardScanningView();
    }

    private void setupCardScanningView() {
        try {
            // The container is the close button's parent. The casts below assume that parent is a
            // ConstraintLayout and that child layout params are M00; otherwise a
            // ClassCastException lands in the catch below.
            final ConstraintLayout container = (ConstraintLayout)findViewById(R.id.closeButton).getParent();

            f10 constraintSet = new f10();

            constraintSet.c(container);

            Button closeButton = (Button)findViewById(R.id.closeButton);
            ViewGroup.MarginLayoutParams closeButtonLayoutParams = (M00)closeButton.getLayoutParams();
            constraintSet.d(closeButton.getId());
            constraintSet.b(closeButton.getId());
            constraintSet.a(container);
            container.setConstraintSet(null);
            container.requestLayout();

            closeButtonLayoutParams.setMarginEnd(Bd3.e(20));
            closeButtonLayoutParams.setMarginStart(0);
            closeButtonLayoutParams.setMargins(0, Bd3.e(20), 0, 0);
            closeButton.setLayoutParams(closeButtonLayoutParams);

            View scanRectangle = findViewById(R.id.cardRectangle);
            ViewGroup.MarginLayoutParams scanRectangleLayoutParams = (M00)scanRectangle.getLayoutParams();
            scanRectangleLayoutParams.setMarginEnd(Bd3.e(28));
            scanRectangleLayoutParams.setMarginStart(Bd3.e(28));
            scanRectangle.setLayoutParams(scanRectangleLayoutParams);
            // INVISIBLE rather than GONE keeps the rectangle taking up layout space, so views
            // positioned against it stay in place while it is hidden.
            scanRectangle.setVisibility(View.INVISIBLE);

            View scanCardView = findViewById(R.id.scanCard);
            scanCardView.setVisibility(View.INVISIBLE);

            TextView instructions = (TextView)findViewById(R.id.positionCard);
            ViewGroup.MarginLayoutParams instructionsLayoutParams = (M00)instructions.getLayoutParams();
            instructionsLayoutParams.setMargins(instructionsLayoutParams.leftMargin, Bd3.e(28),
                                                instructionsLayoutParams.rightMargin, instructionsLayoutParams.bottomMargin);
            instructions.setLayoutParams(instructionsLayoutParams);
            instructions.setTextSize(2, 12.0f);

            // Starts in the hold text. getLocalizedText may return null, which leaves the TextView
            // empty.
            instructions.setText(getLocalizedText(this.holdInstructionKey));

            // Hide flashlight button
            findViewById(R.id.flashlightButton).setVisibility(View.GONE);

            View shadedBackgroundView = findViewById(R.id.shadedBackground);
            // The replacement takes over the old view's layout params and id, so constraints and
            // lookups naming R.id.shadedBackground now resolve to it.
            Bf1 haloShadowView = new Bf1(this, null);
            haloShadowView.setLayoutParams(shadedBackgroundView.getLayoutParams());
            haloShadowView.setId(shadedBackgroundView.getId());
            ViewGroup shadedBackgroundViewParent = (ViewGroup)shadedBackgroundView.getParent();
            shadedBackgroundViewParent.removeView(shadedBackgroundView);
            // addView places it last among the parent's children, so it draws above its siblings.
            // The following bringToFront lifts the instruction text back above it.
            shadedBackgroundViewParent.addView(haloShadowView);

            findViewById(R.id.positionCard).bringToFront();
        } catch (Throwable err) {
            // A failure partway through leaves the changes made so far in place, so the screen
            // keeps whatever layout was reached.
            String errMessage = "Error setting up the card scanning view. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
        }
    }

    /**
     * Returns null when neither source has non-empty text or when any step throws. A config entry
     * with empty text falls through to the resource lookup. Text found in resources still goes
     * through placeholder substitution using the config's placeholder list.
     */
    private String getLocalizedText(String textKey, String... placeholderValues) {
        String localizedText = null;
        try {
            // Check if the value is available from the config file
            af3 configProvider = ae3.r.k(null);
            ConfigFile configFile = (ConfigFile)configProvider.a(false);
            TextItem textItem = configFile.readTextObject(textKey);
            if (textItem != null) {
                localizedText = textItem.readLocalizationValue(ng3.a(this));
            }

            // Check if the value is available from the app resource file
            if (localizedText == null || localizedText.isEmpty()) {
                try {
                    // getIdentifier gives 0 for an unknown name and getString(0) throws, which is
                    // how a missing resource reaches the catch.
                    localizedText = getString(getResources().getIdentifier(textKey, "string", getPackageName()));
                } catch (Throwable ignored) {
                    // A missing resource leaves the text empty
                }
            }

            if (localizedText == null || localizedText.isEmpty()) {
                return null;
            }

            // Check if the text has placeholders
            ArrayList<String> placeholders = getTextPlaceholders(textKey);
            if (placeholders != null && placeholders.size() > 0) {
                if (placeholderValues != null && placeholderValues.length > 0) {
                    for (int i = 0; i < placeholderValues.length; i++) {
                        // Values pair with placeholders by index: the i-th value replaces every
                        // match of the i-th placeholder. replaceAll treats the placeholder as a
                        // regular expression and the value as a replacement pattern, so characters
                        // such as $ or \ in a value are interpreted rather than copied. With one
                        // placeholder and the value "Card", every occurrence becomes "Card".
                        localizedText = localizedText.replaceAll(placeholders.get(i), placeholderValues[i]);
                    }
                }
            }
        } catch (Throwable err) {
            String errMessage = "Error getting the text value in card scanning. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
            // Errors here are reported like layout errors and give null, the same result as
            // missing text.
            return null;
        }
        return localizedText;
    }

    /**
     * Reads the same config entry as getLocalizedText. It returns null when there is no entry or
     * the read throws, and getLocalizedText treats that as no placeholders.
     */
    private ArrayList<String> getTextPlaceholders(String textKey) {
        try {
            af3 configProvider = ae3.r.k(null);
            ConfigFile configFile = (ConfigFile)configProvider.a(false);
            TextItem textItem = configFile.readTextObject(textKey);
            if (textItem != null) {
                return textItem.getPlaceholders();
            }
        } catch (Throwable err) {
            String errMessage = "Error reading the text placeholder from config file in card scanning. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
            return null;
        }
        return null;
    }

    /**
     * Called with the scanned card. The success layout shows at once, and a runnable delivers the
     * result stateDelayMs later, 700 ms, through putCardDetailsResult.
     */
    @Override
    public void o(final String cardNumber, final String expiryMonth, final String expiryYear) {
        showSuccessState(cardNumber);
        int delay = stateDelayMs;
        // The handler uses the calling thread's looper, so the delayed result runs on that same
        // thread.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(
                new Runnable() {

                    @Override
                    public void run() {
                        putCardDetailsResult(cardNumber, expiryMonth, expiryYear);
                    }
                },
                delay
        );
    }

    /**
     * The count is unused. Only a call made while the state is still HOLD changes the layout.
     */
    @Override
    public void t(long count) {
        showScanningState();
    }

    /**
     * The dialog below cannot be dismissed by touching outside or by pressing back, so it stays
     * until its single button is pressed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Only the first result is read. An empty grantResults array, such as a cancelled
            // request, is handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                B = true;
            } else {
                u = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getLocalizedText(this.accessDescriptionKey))
                        .setTitle(getLocalizedText(this.accessTitleKey));
                builder.setPositiveButton(getLocalizedText(this.accessActionKey), new Kg0(this, 1));
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Throwable err) {
            String errMessage = "Error processing the camera permission result in card scanning. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
        }
    }

    /**
     * The parameters match a dialog click listener and are ignored. The result carries no intent
     * data.
     */
    private void cancelScan(DialogInterface dialogInterface, int i) {
        setResult(RESULT_PERMISSION_DENIED);
        finish();
    }

    /**
     * The extra names are what the caller of this activity must read. setResult comes before
     * finish so the result is in place when the activity closes.
     */
    private void putCardDetailsResult(String cardNumber, String expiryMonth, String expiryYear) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cardNumber", cardNumber);
        resultIntent.putExtra("expiryMonth", expiryMonth);
        resultIntent.putExtra("expiryYear", expiryYear);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Every catch block in the class reports through here.
     */
    private void reportError(Ad3 throwable) {
        this.reporter.a(throwable);
    }

    /**
     * These static bridges let code outside the class call the private cancelScan and
     * putCardDetailsResult on a given activity.
     */
    public static void forwardDialogCancel(KlarnaCardScanActivity activity, DialogInterface dialogInterface, int i) {
        activity.cancelScan(dialogInterface, i);
    }

    public static void returnCardDetails(KlarnaCardScanActivity activity, String cardNumber, String expiryMonth, String expiryYear) {
        activity.putCardDetailsResult(cardNumber, expiryMonth, expiryYear);
    }

    private void showScanningState() {
        try {
            // Only the first call from HOLD builds the spinner. Later calls, and calls after
            // success, do nothing.
            if (this.scanState == ScanState.HOLD) {
                this.scanState = ScanState.SCANNING;
                View closeButton = findViewById(R.id.closeButton);
                final ConstraintLayout container = (ConstraintLayout)closeButton.getParent();

                // Update instructions
                TextView instructions = (TextView)findViewById(R.id.positionCard);
                instructions.setText(getLocalizedText(this.scanningInstructionKey));
                instructions.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

                f10 constraintSet = new f10();

                // The spinner gets a generated id so it can be constrained and later found by
                // showSuccessState through loadingViewId.
                AppCompatImageView spinner = new AppCompatImageView(this, null);
                spinner.setId(View.generateViewId());
                this.loadingViewId = spinner.getId();
                container.addView(spinner);

                constraintSet.c(container);
                spinner.setImageDrawable(Ee1.a0(this, R.drawable.cardscanning_loading_klarna_inapp_sdk));

                // Start spinner animation
                Drawable spinnerDrawable = spinner.getDrawable();
                // The drawable is started only if it is animatable; a static drawable is shown as
                // is.
                if (spinnerDrawable instanceof Animatable) {
                    ((Animatable)spinnerDrawable).start();
                }

                constraintSet.e(spinner.getId(), 3, instructions.getId(), 3);
                constraintSet.e(spinner.getId(), 4, instructions.getId(), 4);
                constraintSet.e(spinner.getId(), 7, instructions.getId(), 6);
                constraintSet.e(spinner.getId(), 6, 0, 6);
                constraintSet.h(spinner.getId()).d.Q = 2;
                constraintSet.e(instructions.getId(), 6, spinner.getId(), 7);
                constraintSet.a(container);
                container.setConstraintSet(null);
                container.requestLayout();
            }
        } catch (Throwable err) {
            String errMessage = "Error showing the scanning state in card scanning. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
        }
    }

    /**
     * The card number only picks the brand name and icon here. The number itself is returned later
     * by putCardDetailsResult.
     */
    private void showSuccessState(String cardNumber) {
        try {
            // Guard so the success layout is built only once. After this, a later scanning
            // callback fails the HOLD check and adds no spinner.
            if (this.scanState != ScanState.SUCCESS) {
                this.scanState = ScanState.SUCCESS;
                // Hide the spinner loading image
                ImageView spinner = (ImageView)findViewById(this.loadingViewId);
                // Null when the scanning state was never reached, because loadingViewId is still
                // -1.
                if (spinner != null) {
                    Drawable spinnerDrawable = spinner.getDrawable();
                    if (spinnerDrawable instanceof Animatable) {
                        ((Animatable)spinnerDrawable).stop();
                    }
                    spinner.setVisibility(View.GONE);
                }

                View closeButton = findViewById(R.id.closeButton);
                final ConstraintLayout container = (ConstraintLayout)closeButton.getParent();

                // Update instructions
                TextView instructions = (TextView)findViewById(R.id.positionCard);

                fg3 cardBrand = pg3.a(cardNumber, true);
                // A brand equal to UNKNOWN falls back to the word "Card", which is passed as the
                // success text's placeholder value.
                String cardName = "Card";
                if (cardBrand != fg3.UNKNOWN) {
                    cardName = cardBrand.b;
                }
                instructions.setText(getLocalizedText(this.successInstructionKey, cardName));
                instructions.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

                f10 constraintSet = new f10();

                AppCompatImageView cardIcon = new AppCompatImageView(this, null);
                cardIcon.setId(View.generateViewId());
                // Each pass through this block adds a new icon view. The SUCCESS guard above
                // limits that to one.
                container.addView(cardIcon);

                constraintSet.c(container);

                // Set the card brand image
                fg3 scheme = pg3.a(cardNumber, true);
                Integer iconId = (Integer)pg3.h.get(scheme);
                // A scheme with no entry in the icon map falls back to the generic unknown-card
                // drawable.
                if (iconId == null) {
                    iconId = R.drawable.bouncer_card_unknown;
                }

                cardIcon.setImageDrawable(Ee1.a0(this, iconId.intValue()));

                constraintSet.e(cardIcon.getId(), 3, instructions.getId(), 3);
                constraintSet.e(cardIcon.getId(), 4, instructions.getId(), 4);
                constraintSet.e(cardIcon.getId(), 7, instructions.getId(), 6);
                constraintSet.e(cardIcon.getId(), 6, 0, 6);
                constraintSet.h(cardIcon.getId()).d.Q = 2;
                constraintSet.e(instructions.getId(), 6, cardIcon.getId(), 7);
                constraintSet.a(container);
                container.setConstraintSet(null);
                container.requestLayout();
            }
        } catch (Throwable err) {
            String errMessage = "Error showing the successful state in card scanning. Error: " + err.getMessage();
            reportError(Pe0.c("failedToSetupCardScanningView", errMessage));
            Cf3.a(this, errMessage);
        }
    }
}

/*
 * Takes a snapshot of border, padding and margin token values from the current composition in the
 * constructor, then serves them through getters. Most long fields come from e_2.e or
 * ObjectUtils.resolve called with the composer, and elevation comes from AppTheme.currentRadius.
 * The two margins, horizontal padding and stroke width come from the content border of
 * AppTheme.currentElevations. The kind argument only chooses which ProviderTokens singleton is
 * stored as style: 1 gives DefaultProviderTokens, and anything else gives ThemeTokens. All fields
 * are final, so a later theme change reaches callers only through a newly built instance.
 */
package app.theme.tokens;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;

import app.ui.provider.DefaultProviderTokens;

import app.theme.core.AppTheme;

import com.appsflyer.internal.e_2;

import pricing.BorderGroup;
import pricing.ProviderTokens;

import app.util.ObjectUtils;

public final class BorderTokens implements BorderGroup {
   public final long borderColor;
   public final long borderRadius;
   public final long marginEnd;
   public final long marginStart;
   public final long paddingBottom;
   public final long paddingHorizontal;
   public final long paddingTop;
   public final long paddingVertical;
   public final long strokeWidth;
   public final ProviderTokens style;
   public final float elevation;
   public final int kind;

   /**
    * Both branches make the same reads in the same order and differ only in the style value
    * stored.
    */
   public BorderTokens(Composer $composer, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            this.style = DefaultProviderTokens.INSTANCE;
            // borderColor, paddingBottom, paddingVertical and paddingTop each come from their own
            // e_2.e call, so they are separate reads rather than one shared value.
            this.borderColor = e_2.e($composer, $composer, $composer);
            // borderRadius alone goes through ObjectUtils.resolve, with the composer in all three
            // argument positions.
            this.borderRadius = ObjectUtils.resolve($composer, $composer, $composer);
            // null check on the theme holder before each static lookup
            ComposeHelper.themeHolder($composer).getClass();
            // elevation is the only float field; it comes from the current radius object rather
            // than from the elevations chain.
            this.elevation = AppTheme.currentRadius($composer).getElevation();
            this.paddingBottom = e_2.e($composer, $composer, $composer);
            this.paddingVertical = e_2.e($composer, $composer, $composer);
            this.paddingTop = e_2.e($composer, $composer, $composer);
            ComposeHelper.themeHolder($composer).getClass();
            // This field and the three after it use the identical chain, so they differ only if
            // successive resolve calls on the content border return different values.
            this.marginStart = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.paddingHorizontal = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.marginEnd = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.strokeWidth = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            break;
         default:
            // Reached for every kind other than 1, including the 0 that TokenProvider passes.
            this.style = ThemeTokens.INSTANCE;
            this.borderColor = e_2.e($composer, $composer, $composer);
            this.borderRadius = ObjectUtils.resolve($composer, $composer, $composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.elevation = AppTheme.currentRadius($composer).getElevation();
            this.paddingBottom = e_2.e($composer, $composer, $composer);
            this.paddingVertical = e_2.e($composer, $composer, $composer);
            this.paddingTop = e_2.e($composer, $composer, $composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.marginStart = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.paddingHorizontal = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.marginEnd = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ComposeHelper.themeHolder($composer).getClass();
            this.strokeWidth = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
      }
   }

   @Override
   public final long getBorderColor() {
      // This getter and every getter below it except getStyle return the same field in both
      // branches, so kind never changes their result.
      switch (this.kind) {
         case 0:
            return this.borderColor;
         default:
            return this.borderColor;
      }
   }

   @Override
   public final long getBorderRadius() {
      switch (this.kind) {
         case 0:
            return this.borderRadius;
         default:
            return this.borderRadius;
      }
   }

   @Override
   public final float getElevation() {
      switch (this.kind) {
         case 0:
            return this.elevation;
         default:
            return this.elevation;
      }
   }

   @Override
   public final long getMarginEnd() {
      switch (this.kind) {
         case 0:
            return this.marginEnd;
         default:
            return this.marginEnd;
      }
   }

   @Override
   public final long getMarginStart() {
      switch (this.kind) {
         case 0:
            return this.marginStart;
         default:
            return this.marginStart;
      }
   }

   @Override
   public final long getPaddingBottom() {
      switch (this.kind) {
         case 0:
            return this.paddingBottom;
         default:
            return this.paddingBottom;
      }
   }

   @Override
   public final long getPaddingHorizontal() {
      switch (this.kind) {
         case 0:
            return this.paddingHorizontal;
         default:
            return this.paddingHorizontal;
      }
   }

   @Override
   public final long getPaddingTop() {
      switch (this.kind) {
         case 0:
            return this.paddingTop;
         default:
            return this.paddingTop;
      }
   }

   @Override
   public final long getPaddingVertical() {
      switch (this.kind) {
         case 0:
            return this.paddingVertical;
         default:
            return this.paddingVertical;
      }
   }

   @Override
   public final long getStrokeWidth() {
      switch (this.kind) {
         case 0:
            return this.strokeWidth;
         default:
            return this.strokeWidth;
      }
   }

   /**
    * Casts rely on the kind given to the constructor: kind 1 stored DefaultProviderTokens and any other kind
    * stored ThemeTokens. A kind 0 instance built through the default branch matches
    * this.
    */
   @Override
   public final ProviderTokens getStyle() {
      switch (this.kind) {
         case 1:
            return (DefaultProviderTokens) this.style;
         default:
            // For the kind 0 that TokenProvider passes, this returns ThemeTokens.INSTANCE.
            return (ThemeTokens) this.style;
      }
   }
}

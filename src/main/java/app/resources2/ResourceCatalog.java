/*
 * Lists image resources, each getter returning one Image.ResourceImage, plus getStyles, which
 * hands out LayoutDefaults instead of an image. Implementations decide where each image comes
 * from, and callers depend only on these getters.
 */
package app.resources2;

import com.valvotra.thesign.resources.Image;

public interface ResourceCatalog {
   /**
    * Nine badge images, A0 through I0, all taking no arguments.
    */
   Image.ResourceImage getBadgeA0();

   Image.ResourceImage getBadgeB0();

   Image.ResourceImage getBadgeC0();

   Image.ResourceImage getBadgeD0();

   Image.ResourceImage getBadgeE0();

   Image.ResourceImage getBadgeF0();

   Image.ResourceImage getBadgeG0();

   Image.ResourceImage getBadgeH0();

   Image.ResourceImage getBadgeI0();

   /**
    * One glyph image per letter A to Z, twenty-six getters in all.
    */
   Image.ResourceImage getGlyphA();

   Image.ResourceImage getGlyphB();

   Image.ResourceImage getGlyphC();

   Image.ResourceImage getGlyphD();

   Image.ResourceImage getGlyphE();

   Image.ResourceImage getGlyphF();

   Image.ResourceImage getGlyphG();

   Image.ResourceImage getGlyphH();

   Image.ResourceImage getGlyphI();

   Image.ResourceImage getGlyphJ();

   Image.ResourceImage getGlyphK();

   Image.ResourceImage getGlyphL();

   Image.ResourceImage getGlyphM();

   Image.ResourceImage getGlyphN();

   Image.ResourceImage getGlyphO();

   Image.ResourceImage getGlyphP();

   Image.ResourceImage getGlyphQ();

   Image.ResourceImage getGlyphR();

   Image.ResourceImage getGlyphS();

   Image.ResourceImage getGlyphT();

   Image.ResourceImage getGlyphU();

   Image.ResourceImage getGlyphV();

   Image.ResourceImage getGlyphW();

   Image.ResourceImage getGlyphX();

   Image.ResourceImage getGlyphY();

   Image.ResourceImage getGlyphZ();

   /**
    * A single location image sits between the glyph and logo groups.
    */
   Image.ResourceImage getLocation();

   /**
    * Logo getters run from C to Z but skip A, B and I, so code that walks letters must not expect
    * those three.
    */
   Image.ResourceImage getLogoC();

   Image.ResourceImage getLogoD();

   Image.ResourceImage getLogoE();

   Image.ResourceImage getLogoF();

   Image.ResourceImage getLogoG();

   Image.ResourceImage getLogoH();

   Image.ResourceImage getLogoJ();

   Image.ResourceImage getLogoK();

   Image.ResourceImage getLogoL();

   Image.ResourceImage getLogoM();

   Image.ResourceImage getLogoN();

   Image.ResourceImage getLogoO();

   Image.ResourceImage getLogoP();

   Image.ResourceImage getLogoQ();

   Image.ResourceImage getLogoR();

   Image.ResourceImage getLogoS();

   Image.ResourceImage getLogoT();

   Image.ResourceImage getLogoU();

   Image.ResourceImage getLogoV();

   Image.ResourceImage getLogoW();

   Image.ResourceImage getLogoX();

   Image.ResourceImage getLogoY();

   Image.ResourceImage getLogoZ();

   /**
    * The only member that returns something other than an image.
    */
   LayoutDefaults getStyles();
}

/*
 * Singleton factory that builds three composition-bound objects: a LayoutNode, a TokenSpecs and a
 * BorderTokens. Each is constructed with the caller's Composer inside its own replace group keyed
 * by a fixed integer. They are returned under the contract's LayoutGroup, TokenSpecs and
 * BorderGroup types.
 */
package app.ui.provider;

import androidx.compose.runtime.Composer;

import app.theme.tokens.BorderTokens;
import app.theme.tokens.TokenSpecs;

import factory.ComponentFactoryContract;

import layout.LayoutNode;

import pricing.BorderGroup;
import pricing.LayoutGroup;

public final class ComponentFactory implements ComponentFactoryContract {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final LayoutGroup createLayoutNode(Composer composer) {
        Composer composerImpl = composer;
        // Each factory method ends its group before returning, so the composer's groups stay
        // balanced for whatever the caller composes next.
        composerImpl.startReplaceGroup(275119898);
        LayoutNode layoutNode = new LayoutNode(composerImpl, 1);
        composerImpl.endReplaceGroup();
        return layoutNode;
    }

    @Override
    public final TokenSpecs createDialog(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(2114985918);
        TokenSpecs tokenSpecs = new TokenSpecs(composerImpl, 2);
        composerImpl.endReplaceGroup();
        return tokenSpecs;
    }

    @Override
    public final BorderGroup createScrim(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-744958662);
        BorderTokens borderTokens = new BorderTokens(composerImpl, 1);
        composerImpl.endReplaceGroup();
        return borderTokens;
    }
}

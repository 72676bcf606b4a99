/*
 * Exposes a Koin module whose declarations come from ModuleDeclarations(14).
 */
package app.di16

import app.modules.ModuleDeclarations
import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module= module(moduleDeclaration = ModuleDeclarations(14))

package pl.jaltavik.onboarding.presentation.shoppingdepartment

import app.json2.AnalyticsEvent

/** The onboarding's shopping department screen was opened. */
class ShoppingDepartmentScreenEvent : AnalyticsEvent

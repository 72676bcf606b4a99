package pl.jaltavik.component.reservation.size.picker.presentation.viewmodel

/** The reservation size picker's state, one per view model (no file reads a member of it). */
class ChooseSizeState

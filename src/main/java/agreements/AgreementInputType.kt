package agreements

/** How an agreement is shown: the known API input types (an unknown one drops the agreement). */
enum class AgreementInputType {
    CHECKBOX,
    RADIO,
    HIDDEN,
}

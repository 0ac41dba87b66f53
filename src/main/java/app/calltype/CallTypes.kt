package app.calltype

/**
 * The name of an alert type as SMSActionsService numbers them (0 for an unrecognised type, which
 * has no name).
 */
fun typeName(type: Int): String = when (type) {
    1 -> "Dopravní nehoda"
    2 -> "Záchrana osob a zvířat"
    3 -> "Požár"
    4 -> "Technická pomoc"
    5 -> "Pohotovost jednotky"
    6 -> "Únik nebezpečných látek"
    8 -> "Mimořádná událost"
    9 -> "Událost na objektu"
    10 -> "Ostatní"
    else -> ""
}

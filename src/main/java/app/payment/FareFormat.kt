package app.payment

import java.text.NumberFormat
import java.util.Locale

/** An amount as the fare banners show it: whole dinars, grouped (1500.0 gives "1,500"). */
fun formatAmount(amount: Double): String = NumberFormat.getIntegerInstance(Locale.US).format(amount)

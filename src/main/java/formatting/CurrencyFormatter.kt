package formatting

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Turns the game's token and cash numbers into display text. Below 1,000 a number shows whole;
 * above that it is cut to K, M, B or T with up to two decimals (1,234,567 -> "1.23M").
 */
object CurrencyFormatter {

    /** Data-binding classes reach the formatter through this field as well as through INSTANCE. */
    @JvmField
    val formatter: CurrencyFormatter = this

    private val units = arrayOf("K", "M", "B", "T")

    @JvmOverloads
    fun format(number: Long, decimals: Int = 2): String {
        if (number > -1000 && number < 1000) return number.toString()
        var value = BigDecimal.valueOf(number)
        var unit = -1
        while (unit < units.size - 1 && value.abs() >= BigDecimal(1000)) {
            value = value.divide(BigDecimal(1000))
            unit++
        }
        val text = value.setScale(decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        return text + units[unit]
    }

    fun formatAmount(number: Long): String = format(number)

    fun formatAmount(currency: String?, number: Long): String = withUnit(currency, format(number))

    fun formatCash(number: Long): String = format(number)

    fun formatCash(currency: String?, number: Long): String = withUnit(currency, format(number))

    fun formatToken(number: Long): String = format(number)

    fun formatBoomToken(number: Long): String = format(number, 1)

    fun formatTokenSpeed(tokenSpeed: Long): String = format(tokenSpeed)

    fun formatNumber(number: Long): String = format(number)

    fun formatLong2String(number: Long): String = format(number)

    fun formatWithNumber(text: String?, number: Long): String = withUnit(text, format(number))

    fun formatWithSign(text: String?, number: Long): String = withUnit(text, format(number))

    fun formatWithUnit(unit: String?, number: Long): String = withUnit(unit, format(number))

    /** A stage fraction (0.0 to 1.0) as a whole percentage: 0.456 -> "46%". */
    fun formatPercent(fraction: Float): String = "${(fraction * 100).roundToInt()}%"

    private fun withUnit(unit: String?, value: String): String =
        if (unit.isNullOrBlank()) value else "$unit $value"
}

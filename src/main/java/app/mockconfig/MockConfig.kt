/*
 * Counts three mocking modes for one class; data-class equality pairs with a hand-written hash,
 * and toString names only the modes in use.
 */
package app.mockconfig

data class MockConfig(
    val mockk: Int,
    val mockkStatic: Int,
    val mockkConstructor: Int,
    val cls: Class<*>,
) {
    // Hashes the class first, then the three counters
    override fun hashCode(): Int {
        var result = cls.hashCode() * 31
        result = (mockk.hashCode() + result) * 31
        result = (mockkStatic.hashCode() + result) * 31
        return mockkConstructor.hashCode() + result
    }

    /**
     * Only positive counters add a name, in fixed order: mockk=2, mockkStatic=0,
     * mockkConstructor=1 gives "mockk, mockkConstructor".
     */
    override fun toString(): String {
        val l = mutableListOf<String>()
        if (mockk > 0) {
            l.add("mockk")
        }
        if (mockkStatic > 0) {
            l.add("mockkStatic")
        }
        if (mockkConstructor > 0) {
            l.add("mockkConstructor")
        }
        return l.joinToString(", ")
    }
}

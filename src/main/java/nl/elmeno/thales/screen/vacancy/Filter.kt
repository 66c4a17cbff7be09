/*
 * Holds the chosen options for four filter kinds, each in its own mutable set. add and remove send
 * an option to the set that Type selects, and filterCount sums the sizes of all four sets.
 */
package nl.elmeno.thales.screen.vacancy

data class Filter(
    val chosenDepartments: MutableSet<String>,
    val chosenContractTypes: MutableSet<String>,
    val chosenLocations: MutableSet<String>,
    val chosenAccessLevels: MutableSet<String>
) {
    fun add(type: Type, option: String) {
        choicesForType(type).add(option)
    }

    fun remove(type: Type, option: String) {
        choicesForType(type).remove(option)
    }

    private fun choicesForType(type: Type) = when (type) {
        Type.DEPARTMENT -> chosenDepartments
        Type.CONTRACT_TYPE -> chosenContractTypes
        Type.LOCATION -> chosenLocations
        Type.ACCESS_LEVEL -> chosenAccessLevels
    }

    /**
     * Sets ignore duplicates, so two departments and one location give 3, however often each was
     * added.
     */
    fun filterCount(): Int {
        return chosenDepartments.size +
                chosenContractTypes.size +
                chosenLocations.size +
                chosenAccessLevels.size
    }

    enum class Type {
        DEPARTMENT,
        CONTRACT_TYPE,
        LOCATION,
        ACCESS_LEVEL
    }
}

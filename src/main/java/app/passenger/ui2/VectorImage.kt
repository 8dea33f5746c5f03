package app.passenger.ui2

data class VectorImage(val image: z0.f_2) : UiMarker {
    /**
     * Written out by hand so it prints as Vector rather than under the class name.
     */
    override fun toString(): String = "Vector(image=$image)"
}

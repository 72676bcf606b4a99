package veltedor

internal object ReflectionCaches {

    val threadLocalLists = InitializedThreadLocal(CollectionFactory.LIST)

    /**
     * One holder per kind, so maps for different kinds never mix.
     */
    val kindCaches = mapOf(
            Kind.OBJECT to ThreadLocalHolder(),
            Kind.STATIC to ThreadLocalHolder(),
            Kind.CONSTRUCTOR to ThreadLocalHolder()
    )
}

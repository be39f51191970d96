/*
 * Lazily builds network monitoring and reporting on top of an application component. Reading
 * networkMonitor creates reportBuilder, which creates the private storageProvider and reuses the
 * application's requestBuilder and configRef.
 */
package app.ads.bridge

class ServiceComponentImpl(
    androidComponent: AndroidComponent,
    applicationComponent: ApplicationComponent,
) : ServiceComponent {

    private val storageProvider by lazy { StorageProvider(androidComponent.connectivityProvider) }

    override val networkMonitor by lazy {
        NetworkMonitor(androidComponent.context, androidComponent.connectivityProvider, reportBuilder)
    }

    override val reportBuilder by lazy {
        ReportBuilder(
            storageProvider = storageProvider,
            requestBuilder = applicationComponent.requestBuilder,
            configRef = applicationComponent.configRef,
        )
    }
}

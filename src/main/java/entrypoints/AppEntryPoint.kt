package entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the app reads from its singleton component (see generated.AppComponent). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint

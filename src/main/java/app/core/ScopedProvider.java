/*
 * Supplies one object per caseId by reading it off module, which must be of the type that case
 * casts to; unlike ProviderSwitch there is no second provider. Cases 1 and 3 and the default
 * return a field of the module and throw if that field is null. Case 0 builds a new
 * AccountMigrationContext on each call, and case 2 goes through the ServiceLocator singleton.
 */
package app.core;

import java.util.Objects;

import config.AppConfiguration;
import app.device.DeviceUtils;
import hotspot.HotSpotHelper;
import app.di2.AppDependencies;
import app.account3.AccountMigrationContext;
import app.modules.HotSpotModule;

import app.model.ServiceLookup;

public final class ScopedProvider implements javax.inject.Provider {
   public final int caseId;
   public final Object module;

   public ScopedProvider(Object module, int caseId) {
      this.caseId = caseId;
      this.module = module;
   }

   /** Wraps a provider so that its value is made once and then reused. */
   public static <T> javax.inject.Provider<T> of(javax.inject.Provider<T> provider) {
      return vm.b_2.b(provider);
   }

   @Override
   public Object get() {
      switch(this.caseId) {
      case 0:
         Objects.requireNonNull((ContextHolder)this.module);
         return new AccountMigrationContext();
      case 1:
         AppConfiguration configuration = ((AppDependencies)this.module).appConfiguration;
         Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
         return configuration;
      case 2:
         Objects.requireNonNull((DeviceUtils)this.module);
         // Needs ServiceLocator.createInstance to have returned first: getInstance yields null
         // until then, and this call would throw NullPointerException.
         ServiceLookup serviceManager = ServiceLocator.getInstance().getServiceManager();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serviceManager, "getInstance().serviceManager");
         return serviceManager;
      case 3:
         HotSpotHelper downloadManager = ((app.di3.AppDependencies)this.module).downloadManager;
         Objects.requireNonNull(downloadManager, "Cannot return null from a non-@Nullable @Provides method");
         return downloadManager;
      default:
         HotSpotHelper hotSpotHelper = ((HotSpotModule)this.module).hotSpotHelper;
         Objects.requireNonNull(hotSpotHelper, "Cannot return null from a non-@Nullable @Provides method");
         return hotSpotHelper;
      }
   }
}

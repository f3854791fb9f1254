/*
 * Builds one of four view models from a bundle, choosing by the screen index fixed at
 * construction. Index 0 reads OrderingDependencies for OrderingFragmentVM, 1 reads
 * OfferViewModelFactory for OfferFragmentVM, 2 reads ShopDependencies for ShopFragmentVM, and any
 * other index reads ShopDependencies for ToParticipateInSocialProjectFragmentVM. The dependencies
 * object and the index must agree; a mismatch only fails when create casts, not when the factory
 * is built. Each create call fetches every provider of its branch again and always passes the
 * bundle as the first argument.
 */
package ua.com.wl.presentation.screens.cart.ordering;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;

import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;
import app.repository.SocialProjectRepository;
import app.repository.WalletRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.offer.OfferViewModelFactory;
import ua.com.wl.presentation.screens.shop.ShopDependencies;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

import viewmodel.ViewModelCreator;

public final class ScreenViewModelFactory
implements ViewModelCreator {
	/**
	 * Typed as Object because each branch needs a different holder class; create casts it
	 * according to screenIndex.
	 */
	public final Object dependencies;
	/**
	 * Selects the branch in create. For example, 5 or -1 both fall through to the social project
	 * branch.
	 */
	public final int screenIndex;
    
    public ScreenViewModelFactory(Object dependencies, int screenIndex) {
        super();
        this.screenIndex = screenIndex;
        this.dependencies = dependencies;
    }
    
    @Override
    public ViewModel create(Bundle bundle) {
        switch (this.screenIndex) {
        	case 0:
            	// Throws ClassCastException if the factory was built with any other holder for
            	// index 0.
            	OrderingDependencies dependencies0 = (OrderingDependencies) this.dependencies;
                Application application0 = dependencies0.applicationProvider.get();
            	Configurator configurator0 = dependencies0.configuratorProvider.get();
            	ReviewRepository repository0 = dependencies0.sessionProvider.get();
            	ProjectRepository projectRepository0 = dependencies0.repositoryProvider.get();
            	WalletRepository walletRepository0 = dependencies0.eventsProvider.get();
            	BusinessDataStore businessDataStore0 = dependencies0.storeProvider.get();
            	AnalyticsTracker analyticsTracker0 = dependencies0.resourcesProvider.get();

            	// Arguments follow the OrderingDependencies field order, with the bundle placed
            	// first.
            	return (ViewModel) (new OrderingFragmentVM(
                		bundle, 
                		application0, 
                		configurator0, 
                		repository0, 
                		projectRepository0, 
                		walletRepository0, 
                		businessDataStore0, 
                		analyticsTracker0
                	));
            case 1:
                // The local names here do not match the types they hold (cicerone is a
                // ReviewRepository, apiClient a ProfileRepository), so follow the types when
                // changing argument order.
                OfferViewModelFactory viewModel = (OfferViewModelFactory)this.dependencies;
                Application application = viewModel.application.get();
                ReviewRepository cicerone = viewModel.reviewRepository.get();
                ProjectRepository router = viewModel.projectRepository.get();
                OffersRepository apiConfig = viewModel.offersRepository.get();
                ProfileRepository apiClient = viewModel.profileRepository.get();
                BusinessDataStore businessDataStore = viewModel.businessDataStore.get();
                AnalyticsTracker promoRepository = viewModel.analyticsTracker.get();
                Configurator configurator = viewModel.configurator.get();
                NetworkStatusTracker networkStatusTracker = viewModel.networkStatusTracker.get();
                
                // Unlike the ordering branch, the configurator comes after the analytics tracker
                // here, and the network status tracker comes last.
                return (ViewModel) (new OfferFragmentVM(
                    bundle,
                    application,
                    cicerone,
                    router,
                    apiConfig,
                    apiClient,
                    businessDataStore,
                    promoRepository,
                    configurator,
                    networkStatusTracker
                ));
            case 2:
                // Each get result is cast, so the holder's first, second and third providers must
                // yield an Application, a ProjectRepository and a Configurator, or the cast
                // throws.
                ShopDependencies shopDependencies = (ShopDependencies)this.dependencies;
                Application app = (Application) shopDependencies.firstDependency.get();
            	ProjectRepository repositoryShop = (ProjectRepository) shopDependencies.secondDependency.get();
            	Configurator configuratorShop = (Configurator) shopDependencies.thirdDependency.get();
            	
            	return (ViewModel) (new ShopFragmentVM(
            		bundle,
                	app,
                	repositoryShop,
                	configuratorShop
            	));
            default:
                // The same ShopDependencies class is read with other types here: the second
                // provider must yield a ProfileRepository and the third a SocialProjectRepository.
                // Because of this, a holder built for the shop branch cannot serve this one.
                ShopDependencies socialDependencies = (ShopDependencies)this.dependencies;
                Application socialApp = (Application) socialDependencies.firstDependency.get();
            	ProfileRepository repositorySP = (ProfileRepository) socialDependencies.secondDependency.get();
            	SocialProjectRepository socialProjectRepository = (SocialProjectRepository) socialDependencies.thirdDependency.get();
            	
            	return (ViewModel) (new ToParticipateInSocialProjectFragmentVM(
            		bundle,
            		socialApp,
                	repositorySP,
                	socialProjectRepository
            	));
        }
    }
}

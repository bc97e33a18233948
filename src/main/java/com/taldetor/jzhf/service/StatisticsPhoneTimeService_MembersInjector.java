/*
 * Injects the two repositories of a StatisticsPhoneTimeService from providers. The constructor or
 * create only stores the providers and asks them for nothing. Each injectMembers call asks every
 * provider once, then writes the call-phone repository and the member repository through the
 * static helpers in that order. The helpers set the service's fields directly, so those fields
 * must stay visible from this package. They can also be called on their own with ready instances.
 */
package com.taldetor.jzhf.service;

import com.taldetor.jzhf.data.repository.CallPhoneRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsPhoneTimeService_MembersInjector implements MembersInjector<StatisticsPhoneTimeService> {
  private final Provider<CallPhoneRepository> repositoryProvider;

  private final Provider<MemberRepository> mMemberRepositoryProvider;

  public StatisticsPhoneTimeService_MembersInjector(Provider<CallPhoneRepository> repositoryProvider,
      Provider<MemberRepository> mMemberRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mMemberRepositoryProvider = mMemberRepositoryProvider;
  }

  public static MembersInjector<StatisticsPhoneTimeService> create(
      Provider<CallPhoneRepository> repositoryProvider,
      Provider<MemberRepository> mMemberRepositoryProvider) {
    return new StatisticsPhoneTimeService_MembersInjector(repositoryProvider, mMemberRepositoryProvider);
  }

  @Override
  public void injectMembers(StatisticsPhoneTimeService instance) {
    // Each provider's get() runs on every injection, so a provider that builds new objects gives
    // each service its own repository.
    injectRepository(instance, repositoryProvider.get());
    injectMMemberRepository(instance, mMemberRepositoryProvider.get());
  }

  public static void injectRepository(StatisticsPhoneTimeService instance,
      CallPhoneRepository repository) {
    instance.repository = repository;
  }

  public static void injectMMemberRepository(StatisticsPhoneTimeService instance,
      MemberRepository mMemberRepository) {
    instance.mMemberRepository = mMemberRepository;
  }
}
